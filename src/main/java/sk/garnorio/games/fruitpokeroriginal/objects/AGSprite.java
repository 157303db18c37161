/*
 * Scene2d image whose texture is fetched by asset name from G.game.manager, with helpers to swap
 * the texture, toggle visibility and remember a position to return to. saveOriginalPosition
 * records coordinates and setPositionAsOriginal applies them; restoring does nothing until a save
 * has run.
 */
package sk.garnorio.games.fruitpokeroriginal.objects;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import sk.garnorio.games.fruitpokeroriginal.enums.Asset;
import sk.garnorio.games.fruitpokeroriginal.utils.G;

public class AGSprite extends Image
{
	private Vector2 originalPosition;
	private float originalOriginX = 0f;
	private float originalOriginY = 0f;
	/**
	 * The value -1 means no alignment was saved, so a restore uses plain bottom-left positioning.
	 */
	private int originalAlign = -1;

	public AGSprite()
	{
	}

	public AGSprite(int x, int y, int z)
	{
		setPosition(x, y);
		setZIndex(z);
	}

	public AGSprite(Asset asset)
	{
		super((Texture) G.game.manager.get(asset.getName()));
	}

	public AGSprite(Asset asset, int x, int y, int z)
	{
		super((Texture) G.game.manager.get(asset.getName()));
		setPosition(x, y);
		setZIndex(z);
	}

	//--------------------------------------------------------------------------------------------------------------------

	public void setTexture(Asset asset)
	{
		Texture txt = G.game.manager.get(asset.getName());
		Drawable drawable = new SpriteDrawable(new Sprite(txt));
		setDrawable(drawable);
		// Size is reset to the new texture's preferred size, so a texture with different
		// dimensions is not stretched to the old bounds.
		setSize(getPrefWidth(), getPrefHeight());	
	}
	
	public void visible()
	{
		setVisible(true);
	}

	public void invisible()
	{
		setVisible(false);
	}
	
	public void setPositionAsOriginal()
	{
		if (originalPosition != null)
		{
			if (originalAlign != -1)
				setPosition(originalPosition.x, originalPosition.y, originalAlign);
			else
				setPosition(originalPosition.x, originalPosition.y);
			setOriginX(originalOriginX);
			setOriginY(originalOriginY);
		}
	}

	/**
	 * This overload stores no origin, so a later restore applies the origin from an earlier
	 * no-argument save, or 0 if there was none.
	 */
	public void saveOriginalPosition(float x, float y, int align)
	{
		originalPosition = new Vector2(x, y);
		originalAlign = align;
	}

	public void saveOriginalPosition()
	{
		originalPosition = new Vector2(getX(), getY());
		originalOriginX = getOriginX();
		originalOriginY = getOriginY();
	}
}
