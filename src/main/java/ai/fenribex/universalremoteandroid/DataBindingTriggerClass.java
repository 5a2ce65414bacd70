/*
 * An empty public class with no fields, methods or behavior.
 */
package ai.fenribex.universalremoteandroid;

public class DataBindingTriggerClass {
}
