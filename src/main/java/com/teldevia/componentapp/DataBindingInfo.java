/*
 * Empty class with no members.
 */
package com.teldevia.componentapp;

@SuppressWarnings("unused")
public class DataBindingInfo {
}
