/*
 * Scene2d group with shortcuts that set its visibility flag; a hidden group is neither drawn nor
 * hit by input.
 */
package sk.garnorio.games.fruitpokeroriginal.objects;

import com.badlogic.gdx.scenes.scene2d.Group;

public class AGGroup extends Group
{
	//--------------------------------------------------------------------------------------------------------------------

	public void visible()
	{
		setVisible(true);
	}

	public void invisible()
	{
		setVisible(false);
	}
	
	//--------------------------------------------------------------------------------------------------------------------
}
