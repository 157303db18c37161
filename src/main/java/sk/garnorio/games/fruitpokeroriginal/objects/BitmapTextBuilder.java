/*
 * Factory for BitmapText actors. The first group creates a new actor for each font asset with
 * white, centered defaults, and the second chains text, color and alignment onto one of those for
 * a named use. Each call returns a new actor, so two stage slots never share one.
 */
package sk.garnorio.games.fruitpokeroriginal.objects;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.utils.Colors;

public class BitmapTextBuilder
{
	public BitmapText getDigit32()
	{
		return new BitmapText(Asset.fnt_digit_32);
	}

	public BitmapText getDigit48()
	{
		return new BitmapText(Asset.fnt_digit_48);
	}

	public BitmapText getPonde26()
	{
		return new BitmapText(Asset.fnt_ponde_26);
	}
	
	public BitmapText getPonde32()
	{
		return new BitmapText(Asset.fnt_ponde_32);
	}
	
	public BitmapText getCody40()
	{
		return new BitmapText(Asset.fnt_cody_40);
	}
	
	public BitmapText getBito()
	{
		return new BitmapText(Asset.fnt_bito);
	}


	//-------------------------------------------------------------------------------------------------

	public BitmapText getCoinsYellow(long number)
	{
		// Right alignment makes the number end at the actor's x, so larger amounts grow leftward.
		return getPonde32().setTextAsNumber(number).color(Colors.TEXT_YELLOW).align(Align.bottomRight);
	}
	
	public BitmapText getRemainingInactive(String text)
	{
		// There is no alignment call here, so the text keeps the centered default from the
		// constructor.
		return getCody40().setTextAsString(text).color(Colors.TEXT_REMAINING_INACTIVE);
	}

	public BitmapText getWallet(long number)
	{
		// Set to center explicitly, which matches the constructor default.
		return getPonde26().setTextAsNumber(number).color(Colors.TEXT_WALLET).align(Align.center);
	}

	public BitmapText getYellowDigital(long number)
	{
		return getDigit48().setTextAsNumber(number).color(Colors.TEXT_YELLOW).align(Align.bottomRight);
	}

	public BitmapText getFreeCoins(String text)
	{
		return getDigit32().setTextAsString(text).color(Colors.TEXT_FREECOINS_NORMAL);
	}


	public BitmapText getToastInfo(String text)
	{
		return getBito().setTextAsString(text).color(Colors.TEXT_TOAST_INFO);
	}

	public BitmapText getToastWarn(String text)
	{
		return getBito().setTextAsString(text).color(Colors.TEXT_TOAST_WARN);
	}

	public BitmapText getProductButtonPrice(String text)
	{
		return getBito().setTextAsString(text).color(Colors.TEXT_BUTTON_PRICE);
	}

	public BitmapText getCurrencyCode(String text)
	{
		return getBito().setTextAsString(text).color(Colors.TEXT_CURRENCY_CODE_INFO).align(Align.bottomRight);
	}

	
	//--------------------------------------------------------------------------------------------------------------------
}
