/*
 * Shared libGDX colour constants, each RGBA component from 0 to 1, grouped into backgrounds, label
 * text, buttons and shapes. libGDX Color objects are mutable, so changing one of these instances
 * in place changes it for every user; copy it before modifying.
 */
package sk.garnorio.games.fruitpokeroriginal.utils;

import com.badlogic.gdx.graphics.Color;

public class Colors {
	
	// Background colors
	public static final Color TRANSPARENT = new Color(0, 0, 0, 0);
	/**
	 * Alpha 0.8 leaves 20% of what lies behind visible; the super dark variant at 0.95 leaves 5%.
	 */
	public static final Color TRANSPARENT_DARK = new Color(0, 0, 0, 0.8f);
	public static final Color TRANSPARENT_SUPER_DARK = new Color(0, 0, 0, 0.95f);
	public static final Color RED = new Color(1f, 0, 0, 1f);
	public static final Color RED_TRANSPARENT = new Color(1f, 0, 0, 0.7f);
	public static final Color BLACK = new Color(0, 0, 0, 1);
	public static final Color BLUE = new Color(0, 0, 1f, 1);
	
	// Labels colors
	public static final Color TEXT_YELLOW = new Color(0.96862745f, 0.84313726f, 0.2627451f, 1);
	/**
	 * Each component is 1/255, an almost black text. Most fractions here are whole 0 to 255 steps
	 * divided by 255; TEXT_YELLOW above is 247, 215, 67.
	 */
	public static final Color TEXT_REMAINING_INACTIVE = new Color(0.003921569f, 0.003921569f, 0.003921569f, 1);
	public static final Color TEXT_FREECOINS_NORMAL = new Color(0.25882354f, 0.25882354f, 0.25882354f, 1);
	/**
	 * The two blink colours are 242, 47, 13 and 237, 208, 18 on a 0 to 255 scale.
	 */
	public static final Color TEXT_FREECOINS_BLINK_1 = new Color(0.9490196f, 0.18431373f, 0.050980393f, 1);
	public static final Color TEXT_FREECOINS_BLINK_2 = new Color(0.92941177f, 0.8156863f, 0.07058824f, 1);
	public static final Color TEXT_INFO_NORMAL = new Color(0.96862745f, 0.5686275f, 0.2627451f, 1);
	public static final Color TEXT_INFO_BLINK = new Color(0f, 0f, 0f, 1);
	public static final Color TEXT_WALLET = new Color(0.19215687f, 0.8980392f, 0.89411765f, 1);
	public static final Color TEXT_CARDS_LEFT_TOTAL = new Color(0.4117647f, 0.6392157f, 0.47843137f, 1);
	public static final Color TEXT_PAYTABLE_AND_CARDS_LEFT_REGULAR = new Color(0.37254903f, 0.57254905f, 0.43137255f, 1);
	public static final Color TEXT_PAYTABLE_HEADER_REGULAR = new Color(0.047058824f, 0.078431375f, 0.09019608f, 1);
	public static final Color TEXT_PAYTABLE_HEADER_CHANCE = new Color(0.5568628f, 0.77254903f, 0.6156863f, 1);
	public static final Color TEXT_PAYTABLE_HEADER_WIN = new Color(0.16078432f, 0.8509804f, 0.6627451f, 1);
	public static final Color TEXT_PAYTABLE_CELL_TARGET_CHANCE = new Color(0.9647059f, 0.8862745f, 0.039215688f, 1);
	public static final Color TEXT_PAYTABLE_CELL_TARGET_WIN = new Color(0.2509804f, 1f, 0.8627451f, 1);
	/**
	 * Same components as TEXT_PAYTABLE_HEADER_WIN.
	 */
	public static final Color TEXT_PAYTABLE_CELL_WIN = new Color(0.16078432f, 0.8509804f, 0.6627451f, 1);
	public static final Color TEXT_TOAST_INFO = new Color(0.0627451f, 0.11372549f, 0.003921569f, 1);
	public static final Color TEXT_TOAST_WARN = new Color(0.105882354f, 0.003921569f, 0.003921569f, 1);
	public static final Color TEXT_BUTTON_PRICE = new Color(0f, 0.18039216f, 0.3019608f, 1);
	public static final Color TEXT_CURRENCY_CODE_INFO = new Color(0.24313726f, 0.30588236f, 0.56078434f, 1);		// blueish
	
	// Buttons
	public static final Color BTN_RED_LIGHT = new Color(1f, 0.2f, 0.2f, 1);
	public static final Color BTN_RED_DARK = new Color(0.7647059f, 0.015686275f, 0.015686275f, 1);
	
	// Shapes colors
	public static final Color STAR_CHERRY_BONUS = new Color(0.92156863f, 0.6117647f, 0.6117647f, 1);
	/**
	 * 167, 0, 0 on a 0 to 255 scale; ARROW_YELLOW below is 251, 229, 0.
	 */
	public static final Color ARROW_RED= new Color(0.654902f, 0, 0, 1);
	public static final Color ARROW_YELLOW= new Color(0.9843137f, 0.8980392f, 0f, 1);
}
