/*
 * Compile-time constants shared by the drawing code: screen size and its centre, MIDP anchors,
 * 0xRRGGBB colours, fonts and the small font's metrics, plus help and intro text. The Font objects
 * and the metrics derived from them are created when the class is first initialised; everything
 * else is a literal.
 */
package com.elrezo.kupao;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class dConfig
{
	// 控制全屏设置
	public final static boolean FULL_SCREEN_MODE = true;

	public final static String STR_HELP =
			"《内容简介》&&卢沟桥事变后，日军开始了大规模的侵华行为，中国军民奋起反抗，国家已经到了危亡时刻，大家又怎么能够袖手旁观？李云龙作 为一个热血男儿更是对日本人一肚子老火，如今终于到了这个七尺男儿发泄的时刻了。消灭一切可以消灭的敌人！&&《主菜单操作》&&方向键：移动选项&左软键：确定&右软键：返回&&游戏操作：&方向键或(1,3,7,9,2,4,6,8键)：控制主角移动&连续按2下方向键或(连续按2下1,3,7,9,2,4,6,8键)：控制主角跑动&中间键或(5键)：攻击&跑动下按攻击键：跑攻击&*，0，#键控制主角释放大招。&游戏中:左软键调出菜单&右软键调出商店";

	public final static String m_gameStart = "自从日本侵略东三省之后，很多原本美好的东西都已经荡然无存，一栋栋被烧毁的房屋，一个个被摧毁的家园，但是只要有希望就一定能战胜敌人。李云龙就是一个这样在革命中成长起来的男人，现在他要怎么样去对抗这些日本鬼子呢。故事就从某次激烈的战斗说起。 ";

	public final static byte COMPANY_MIG = 0; // 公司标识0
	public final static byte COMPANY_MLF = 1; // 公司标识1
	/**
	 * A compile-time constant, so code comparing against it is resolved when compiled.
	 */
	public final static byte belongTo = COMPANY_MIG; // 属于那一家信息

	/*
	 * 自定义字体颜色
	 */
	public final static int CUSTOM_FONT_COLOR = 0x84F68C;

	/*
	 * 字体
	 */
	public final static Font F_SMALL_DEFAULT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
	public final static Font F_MIDDLE = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	public final static Font F_LARGE = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);

	/*
	 * 小号字体的行高、字宽及基线偏移
	 */
	public final static int SF_HEIGHT = F_SMALL_DEFAULT.getHeight() - 1;
	/**
	 * Measured on a single Chinese character.
	 */
	public final static int SF_WIDTH = F_SMALL_DEFAULT.stringWidth("宽");
	private final static int SF_BASELINE_POS = F_SMALL_DEFAULT.getBaselinePosition();
	/**
	 * Offset from a line's vertical centre to its baseline. With a font height of 20 and a
	 * baseline at 16, SF_HEIGHT is 19 and this is 16 - (19 >> 1) = 16 - 9 = 7.
	 */
	public final static int SF_DELTA_BASELINE = SF_BASELINE_POS - (SF_HEIGHT >> 1);

	/*
	 * 关于页长度
	 */
	public final static int ABOUT_LENGTH = 420;

	/*
	 * 锚点
	 */
	public final static int ANCHOR_HV = Graphics.HCENTER | Graphics.VCENTER;
	/**
	 * Each anchor pairs one horizontal and one vertical Graphics flag, which is the form MIDP
	 * drawing calls require.
	 */
	public final static int ANCHOR_HT = Graphics.HCENTER | Graphics.TOP;
	public final static int ANCHOR_HB = Graphics.HCENTER | Graphics.BOTTOM;
	public final static int ANCHOR_LV = Graphics.LEFT | Graphics.VCENTER;
	public final static int ANCHOR_LT = Graphics.LEFT | Graphics.TOP;
	public final static int ANCHOR_LB = Graphics.LEFT | Graphics.BOTTOM;
	public final static int ANCHOR_RV = Graphics.RIGHT | Graphics.VCENTER;
	public final static int ANCHOR_RT = Graphics.RIGHT | Graphics.TOP;
	public final static int ANCHOR_RB = Graphics.RIGHT | Graphics.BOTTOM;

	/**
	 * In MIDP, BASELINE is valid only for text, so this anchor suits drawString but not drawImage.
	 */
	public final static int ANCHOR_HB_LINE = Graphics.HCENTER | Graphics.BASELINE;

	/*
	 * 颜色
	 */
	public final static int COLOR_WHITE = 0xFFFFFF;
	public final static int COLOR_BLACK = 0x000000;
	public final static int COLOR_RED = 0xFF0000;
	public final static int COLOR_GREEN = 0x00FF00;
	public final static int COLOR_BLUE = 0x0000FF;
	public final static int COLOR_YELLOW = 0xFFFF00;
	public final static int COLOR_CYAN = 0x00FFFF;
	public final static int COLOR_PURPLE = 0xFF00FF;
	public final static int COLOR_DARKRED = 0xA80000;
	public final static int COLOR_ORANGE = 0xFF658D;
	public final static int COLOR_GRAY = 0x808080;

	/*
	 * 水的默认颜色
	 */
	public final static int DEFAULT_WATER_COLOR = 0x7e;

	/*
	 * Frame Per Second
	 */
	public final static byte FPS_RATE = 70;

	/*
	 * 中心X,Y
	 */
	public final static int S_WIDTH_HALF = dConfig.S_WIDTH >> 1;
	/**
	 * The shifts halve the screen size: 480 >> 1 = 240 and 800 >> 1 = 400. S_WIDTH and S_HEIGHT
	 * are constant literals, so these are constants too.
	 */
	public final static int S_HEIGHT_HALF = dConfig.S_HEIGHT >> 1;

	public final static byte MODE_NOKIA = 0; // 非Motorola的其它移动设备
	public final static byte MODE_MOTO = 1; // Motorola的某些系列手机具有主菜单和软键图标不完整的BUG：

	/**
	 * The screen size from which the centre values above are derived.
	 */
	final static int S_WIDTH = 480;
	final static int S_HEIGHT = 800;

}
