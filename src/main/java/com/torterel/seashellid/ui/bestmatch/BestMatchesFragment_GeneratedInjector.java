/*
 * Declares the single method through which a BestMatchesFragment receives its injected
 * dependencies.
 */
package com.torterel.seashellid.ui.bestmatch;

public interface BestMatchesFragment_GeneratedInjector {
  void injectBestMatchesFragment(BestMatchesFragment bestMatchesFragment);
}
