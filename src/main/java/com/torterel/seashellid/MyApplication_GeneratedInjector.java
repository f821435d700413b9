package com.torterel.seashellid;

/** Hilt entry point that injects MyApplication. */
public interface MyApplication_GeneratedInjector {
  /**
   * Hilt calls this to inject fields into MyApplication.
   */
  void injectMyApplication(MyApplication myApplication);
}
