/*
 * Keeps one static counter: logic1 adds one, logic2 adds two, logic3 subtracts one.
 */
package com.elrezo.kupao;

public class DebugCode
{
	private static int dcount;
	
	public static void logic1() {
		dcount++;
	}
	
	public static void logic2() {
		dcount++; 
		dcount++;
	}
	public static void logic3() {
		dcount--;
	}
}
