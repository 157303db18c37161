/*
 * Scene2d actor that draws one string with a bitmap font fetched by asset name, using the actor's
 * current color and alignment. Text is never null, because setText replaces null with an empty
 * string. The chainable setters return this, so the builder can configure one instance in a single
 * expression.
 */
package sk.garnorio.games.fruitpokeroriginal.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.utils.G;
import sk.garnorio.games.fruitpokeroriginal.utils.NumberUtils;

public class BitmapText extends Actor
{
	private BitmapFont bitmapFont;
	private String text = "";
	private int align = Align.center;
	private float yshift = 0;

	//--------------------------------------------------------------------------------------------------------------------
	
	public BitmapText(Asset asset, Color color, int align)
	{
		bitmapFont = G.game.manager.get(asset.getName());
		Texture txt = bitmapFont.getRegion().getTexture();
		txt.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bitmapFont.setColor(color);
		setColor(color);
		// Height and width come from the font's cap and x heights, not from the text, so they stay
		// the same whatever string is set.
		setHeight(bitmapFont.getCapHeight());
		setWidth(bitmapFont.getXHeight());
		// draw adds this to y, so a line height of 40 lifts the text by 34 units above the actor's
		// y.
		yshift = bitmapFont.getLineHeight() * 0.85f;
		setAlign(align);
	}
	
	public BitmapText(Asset asset)
	{
		this(asset, Color.WHITE, Align.center);
	}

	//--------------------------------------------------------------------------------------------------------------------
	
	public void setText(String text)
	{
		this.text = text;
		if (text == null)
			this.text = "";
	}

	public void setNumber(long number)
	{
		setText("" + number);
	}
	
	public void setNumberFormated(long number)
	{
		setText(NumberUtils.formatNumber(number));
	}

	public void setAlign(int align)
	{
		this.align = align;
	}

	@Override
	public void draw(Batch batch, float a)
	{
		// The color is reapplied on every draw, so a change made through setColor or color shows
		// on the next frame.
		bitmapFont.setColor(getColor());
		// A target width of 0 with wrapping off makes alignment act around x: center puts the
		// middle of the text on x, and right alignment makes the text end at x.
		bitmapFont.draw(batch, text, getX(), getY() + yshift, 0, align, false);
	}

	public void decrement()
	{
		// Blank or non-numeric text is left as it is; for example "10" becomes "9", while "1,000"
		// fails to parse and stays unchanged.
		if (text == null || text.trim().length() == 0)
			return;
		try
		{
			long number = Long.parseLong(text);
			setTextAsNumber(number - 1);
		}
		catch (NumberFormatException e)
		{
			// ignore
		}
	}

	//--------------------------------------------------------------------------------------------------------------------

	public BitmapText color(Color color)
	{
		setColor(color);
		return this;
	}

	public BitmapText align(int align)
	{
		setAlign(align);
		return this;
	}

	public BitmapText setTextAsNumber(long number)
	{
		setText("" + number);
		return this;
	}

	public BitmapText setTextAsString(String text)
	{
		setText(text);
		return this;
	}

	//--------------------------------------------------------------------------------------------------------------------
	
	public static BitmapTextBuilder builder;
}
