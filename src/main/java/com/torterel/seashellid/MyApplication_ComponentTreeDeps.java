/*
 * An empty final class with no fields or methods.
 */
package com.torterel.seashellid;

public final class MyApplication_ComponentTreeDeps {
}
