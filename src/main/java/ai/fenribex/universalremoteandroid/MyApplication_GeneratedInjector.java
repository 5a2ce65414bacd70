/*
 * Interface with one method that takes a MyApplication instance and returns nothing.
 */
package ai.fenribex.universalremoteandroid;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication application);
}
