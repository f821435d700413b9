/*
 * Declares the method, named injectsettingFragment, that Hilt uses to inject dependencies into a
 * settingFragment.
 */
package com.torterel.seashellid.ui.setting;

public interface settingFragment_GeneratedInjector {
  void injectsettingFragment(settingFragment settingfragment);
}
