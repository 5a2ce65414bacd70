/*
 * An empty final class; it declares no fields, methods or state.
 */
package ai.fenribex.universalremoteandroid;

public final class MyApplication_ComponentTreeDeps {
}
