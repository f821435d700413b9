package com.torterel.seashellid;

/**
 * This class is just a trigger for the databinding code pre-processing step
 */
public class DataBindingTriggerClass {
}
