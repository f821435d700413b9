package com.torterel.seashellid;

/** Hilt entry point that injects MainActivity. */
public interface MainActivity_GeneratedInjector {
  /**
   * Hilt calls this to fill MainActivity's injected fields.
   */
  void injectMainActivity(MainActivity mainActivity);
}
