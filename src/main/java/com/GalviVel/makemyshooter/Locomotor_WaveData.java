/*
 * Settings for wave movement: frequency (slider 0 to 100, default 50) and amplitude (0 to 300,
 * default 100), stored as a version int, frequency, then amplitude.
 */
package com.GalviVel.makemyshooter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import com.GalviVel.makemyshooter.LocomotorBase.LocomotoType;

class Locomotor_WaveData extends LocomotorBaseData 
{
	final int VERSION = 1;
	
	@Override
	public LocomotoType GetLocomotorType() 
	{
		return LocomotoType.Wave;
	}
	
	@Override
	public LocomotorBase ConstructLocomotor() 
	{
		return new Locomotor_Wave();
	}
	
	@Override
	public void PopulateUI(Metro_UI_Group group,
			Metro_UI_Background_Display display) 
	{
		group.AddItem( new Metro_UI_Item_NumberSlider( m_frequency, 0, 100, "Frequency", 1, display ) );
		group.AddItem( new Metro_UI_Item_NumberSlider( m_amplitude, 0, 300, "Amplitude", 1, display ) );
	}

	@Override
	protected void DoSerializeOut( DataOutputStream fout ) throws IOException 
	{
		fout.writeInt( VERSION );
		///////////////////////////////////////// version ( 1 ):

		fout.writeFloat( m_frequency.Val );
		fout.writeFloat( m_amplitude.Val );
	}

	@Override
	protected void DoSerializeIn( DataInputStream fin ) throws IOException 
	{
		// Read order must match DoSerializeOut: frequency, then amplitude.
		fin.readInt(); // version
		m_frequency.Val = fin.readFloat();
		m_amplitude.Val = fin.readFloat();
	}
	
	public RefVal_float m_frequency;
	public RefVal_float m_amplitude;
	
	Locomotor_WaveData()
	{
		// Defaults give a wave of ±100 with a period near 3.14 time units in Locomotor_Wave.
		m_frequency = new RefVal_float( 50.0f );
		m_amplitude = new RefVal_float( 100.0f );
	}
};
