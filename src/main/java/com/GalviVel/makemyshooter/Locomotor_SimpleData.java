/*
 * Settings for straight movement: X and Y speeds, each edited with a slider from 0 to 300 and
 * stored as a version int followed by X, then Y.
 */
package com.GalviVel.makemyshooter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import com.GalviVel.makemyshooter.LocomotorBase.LocomotoType;

class Locomotor_SimpleData extends LocomotorBaseData 
{
	final int VERSION = 1;
	
	@Override
	public LocomotoType GetLocomotorType() 
	{
		return LocomotoType.Simple;
	}
	
	@Override
	public LocomotorBase ConstructLocomotor() 
	{
		return new Locomotor_Simple();
	}
	
	@Override
	public void PopulateUI(Metro_UI_Group group,
			Metro_UI_Background_Display display) 
	{
		group.AddItem( new Metro_UI_Item_NumberSlider( m_speedX, 0, 300, "X Speed", 1, display ) );
		group.AddItem( new Metro_UI_Item_NumberSlider( m_speedY, 0, 300, "Y Speed", 1, display ) );
	}

	@Override
	protected void DoSerializeOut( DataOutputStream fout ) throws IOException 
	{
		// Write order (X, then Y) must match the read order in DoSerializeIn.
		fout.writeInt( VERSION );
		///////////////////////////////////////// version ( 1 ):

		fout.writeFloat( m_speedX.Val );
		fout.writeFloat( m_speedY.Val );
	}

	@Override
	protected void DoSerializeIn( DataInputStream fin ) throws IOException 
	{
		// The version int is consumed and ignored, because only one layout exists.
		fin.readInt(); // version
		m_speedX.Val = fin.readFloat();
		m_speedY.Val = fin.readFloat();
	}
	
	/**
	 * Both default to 0, so the object moves only with the scroll.
	 */
	public RefVal_float m_speedX = new RefVal_float( 0.0f );
	public RefVal_float m_speedY = new RefVal_float( 0.0f );
};
