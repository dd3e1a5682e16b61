/*
 * Settings for chase movement: one speed, edited with a slider from 0 to 300 and stored as a
 * version int followed by the speed float.
 */
package com.GalviVel.makemyshooter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import com.GalviVel.makemyshooter.LocomotorBase.LocomotoType;

class Locomotor_ChaseData extends LocomotorBaseData 
{
	final int VERSION = 1;
	
	@Override
	public LocomotoType GetLocomotorType() 
	{
		return LocomotoType.Chase;
	}
	
	@Override
	public LocomotorBase ConstructLocomotor() 
	{
		return new Locomotor_Chase();
	}
	
	@Override
	public void PopulateUI(Metro_UI_Group group,
			Metro_UI_Background_Display display) 
	{
		group.AddItem( new Metro_UI_Item_NumberSlider( m_speed, 0, 300, "Speed", 1, display ) );
	}

	@Override
	protected void DoSerializeOut( DataOutputStream fout ) throws IOException 
	{
		fout.writeInt( VERSION );
		///////////////////////////////////////// version ( 1 ):

		fout.writeFloat( m_speed.Val );
	}

	@Override
	protected void DoSerializeIn( DataInputStream fin ) throws IOException 
	{
		// The version is read only to consume it, because only one layout exists.
		fin.readInt(); // version
		m_speed.Val = fin.readFloat();
	}
	
	/**
	 * With the default of 0, the object only drifts with the scroll.
	 */
	public RefVal_float m_speed = new RefVal_float( 0.0f );
};
