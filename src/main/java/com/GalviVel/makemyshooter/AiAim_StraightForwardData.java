/*
 * Settings for the straight-forward aim, which store nothing beyond the base weapon data, so the
 * UI and serialization hooks have no work.
 */
package com.GalviVel.makemyshooter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

class AiAim_StraightForwardData extends AiAimBaseData
{

	@Override
	public AiAimBase ConstructAiAim()
	{
		return new AiAim_StraightForward();
	}
	
	//UI
	@Override
	public void PopulateUI(Metro_UI_Group group, Metro_UI_Background_Display bgDisplay)
	{
		//nothing to do
	}
	
	@Override
	protected void DoSerializeIn(DataInputStream fin) throws IOException
	{
		//nothing to do
	}
	
	@Override
	protected void DoSerializeOut(DataOutputStream fout) throws IOException
	{
		//nothing to do
	}
	
	@Override
	public AiAimBase.AimType GetAimType()
	{
		// SerializeOut writes this type's ordinal, and it must match the case in
		// ConstructAiAimData for the data to load back.
		return AiAimBase.AimType.Straight_Forward;
	}
	
}
