/*
 * Keeps two static counters: logic1 raises dcount and lowers dcount2, logic2 adds two to dcount,
 * and logic3 takes one from it.
 */
package com.elrezo.kupao;

public class DebugCode2
{
	private static int dcount;
	private static int dcount2;
	
	public static void logic1() {
		dcount++; 
		dcount2--;
	}
	public static void logic2() {
		dcount++; 
		dcount++;
	}
	public static void logic3() {
		dcount--;
	}
}
