/*
 * Holds the chosen locomotor type in a RefVal edited by the enum item. Resume swaps the object's
 * movement data for newly constructed data of that type whenever it is missing or of another type.
 * Only then does it let the base class rebuild the menu, so the "Data" group shows fields for the
 * current type.
 */
package com.GalviVel.makemyshooter;

//lets them pick the locomotion type and edit its data.
public class GameMode_ObjectLocomotionEditor extends GameMode_MetroUI
{
	ObjectData m_data; 
	public RefVal<LocomotorBase.LocomotoType > m_locoType;
	
	public GameMode_ObjectLocomotionEditor(GameMode returnto, ObjectData data)
	{
		super(returnto);

		// Defaults to None when the object has no movement data yet.
		m_locoType = new RefVal<LocomotorBase.LocomotoType>(LocomotorBase.LocomotoType.None);
		
		m_data = data;
		
		if(m_data.m_locoData != null)
			m_locoType.Val = m_data.m_locoData.GetLocomotorType();
	}
	
	@Override
	public void Resume(GameMode lastGameMode) 
	{
		if(m_data.m_locoData == null
				|| m_data.m_locoData.GetLocomotorType() != m_locoType.Val)
			m_data.m_locoData = LocomotorBaseData.ConstructLocomotorData(m_locoType.Val);
		
		super.Resume(lastGameMode);
	}	

	@Override
	protected void BuildMenu(Metro_UI mainMenu)
	{
		super.BuildMenu(mainMenu);
		
		Metro_UI_Group typeGroup = new Metro_UI_Group("MotionType");
		typeGroup.AddItem(new Metro_UI_Item_Enum(m_locoType, "Locomotor Type"));
		mainMenu.AddGroup(typeGroup);
		
		if(m_data.m_locoData != null)
		{
			Metro_UI_Group group = new Metro_UI_Group("Data");
			m_data.m_locoData.PopulateUI(group, null);
			mainMenu.AddGroup(group);
		}
	}
}
