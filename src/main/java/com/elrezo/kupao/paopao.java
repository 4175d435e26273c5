/*
 * Three package-private hooks, each lowering a private counter (pCount1 for Stand and Send,
 * pCount2 for Move) and then calling one DebugCode2 method.
 */
package com.elrezo.kupao;

public class paopao
{
	private static int pCount1 = 0, pCount2 = 0;

	/**
	 * 开机验证类库局部方法1
	 */
	static void luolikuaipaoStand()
	{
		pCount1--;
		DebugCode2.logic1();
	}

	/**
	 * 开机验证类库局部方法2
	 */
	static void luolikuaipaoMove()
	{
		pCount2--;
		DebugCode2.logic2();
	}

	/**
	 * 开机验证类库注册信息
	 */
	static void luolikuaipaoSend()
	{
		pCount1--;
		DebugCode2.logic3();
	}
}
