package com.elrezo.kupao;

/**
 * 空实现的验证类
 * 
 */
public class tiaotaio
{
	/**
	 * 开机验证类库局部方法1
	 */
	static void luolikuaipaoStand()
	{

	}

	/**
	 * 开机验证类库局部方法2
	 */
	static void luolikuaipaoMove()
	{

	}

	/**
	 * 开机验证类库注册信息
	 */
	static void luolikuaipaoSend()
	{

	}
}
