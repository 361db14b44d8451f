/*
 * Declares an empty class with no fields or methods.
 */
package com.jaldavan.main.views;

public class GetRewardDialog {
}
