/*
 * Compile-time switches for debug output, diagnostic drawing and cheats; every one is false except
 * releaseVision. Each field is static final and set from a literal, so code that tests these flags
 * sees constants.
 */
package com.elrezo.kupao;

/**
 * Holds only constants, so changing a flag means rebuilding; none can be set at run time.
 */
public class dDebug
{

	/** 释放版本 */
	public final static boolean releaseVision = true;

	/** 显示ERROR信息 */
	public static final boolean showErrorInfo = false;
	/** 显示Debug信息 */
	public final static boolean showDebugInfo = false;

	/** 角色属性框 */
	public static final boolean drawActiveBox = false;
	/** 绘制角色攻击的碰撞框 */
	public static final boolean drawAttackBound = false;
	/** 显示角色的脚底点 */
	public static final boolean drawObjectFootPoint = false;
	/** 显示角色的碰撞框 */
	public static final boolean drawCollisionBound = false;
	/** 显示内存分配情况 */
	public static final boolean drawMemoryInfo = false;
	/** 显示角色的ID */
	public static final boolean drawActorID = false;
	/** 显示角色当前脚本的ID */
	public static final boolean drawScriptID = false;
	/** 显示数据值 */
	public static final boolean drawDataValue = false;
	/** 显示角色的Z轴 */
	public static final boolean drawZ = false;
	/** 显示地图的建筑索引 */
	public static final boolean drawBuildValue = false;
	/** 显示建筑的数值 */
	public static final boolean drawBuildObjectValue = false;
	/** 显示SHELL打印数 */
	public static final boolean drawDrawShellIDAndDrawListOffset = false;
	/** 绘制出地图的格子 */
	public static final boolean drawMapGrid = false;

	/** 屏幕绘制侦听 */
	public static final boolean isRespondPointAction = false;

	/** 修改代码 */
	public static final boolean needModify = false;

	/** 主角无碰撞 */
	public static final boolean isHeroNoCollision = false;
	/** 显示框 */
	public static final boolean isShowBox = false;
	/** 主角无敌 */
	public static final boolean isHeroInvincibility = false;
	/** 绘制敌人框 */
	public static final boolean drawEnemyBoxes = false;

}
