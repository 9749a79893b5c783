/*
 * An empty class with no fields or methods.
 */
package com.evrorex.tp005.adapter;

public class ListViewAdapter3 {
}
