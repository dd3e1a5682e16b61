/*
 * Keeps the chosen aim type in a RefVal that the enum item edits. On Resume, if the object's aim
 * data is missing or of another type, it is replaced by freshly constructed data for the chosen
 * type before the base class rebuilds the menu. The weapon and type-specific groups appear only
 * when aim data exists.
 */
package com.GalviVel.makemyshooter;

//lets them pick the aim type and edit its data.
class GameMode_ObjectAiAimEditor extends GameMode_MetroUI
{
	ObjectData m_data; 
	public RefVal<AiAimBase.AimType > m_aiAimType;
	
	public GameMode_ObjectAiAimEditor(GameMode returnto, ObjectData data)
	{
		super(returnto);

		m_aiAimType = new RefVal<AiAimBase.AimType>(AiAimBase.AimType.None);
		
		m_data = data;
		
		if(m_data.m_aiAimData != null)
			m_aiAimType.Val = m_data.m_aiAimData.GetAimType();
	}
	
	@Override
	public void Resume(GameMode lastGameMode) 
	{
		// Changing the type discards the old data and its settings.
		if(m_data.m_aiAimData == null
				|| m_data.m_aiAimData.GetAimType() != m_aiAimType.Val)
			m_data.m_aiAimData = AiAimBaseData.ConstructAiAimData(m_aiAimType.Val);
		
		super.Resume(lastGameMode);
	}	

	@Override
	protected void BuildMenu(Metro_UI mainMenu)
	{
		super.BuildMenu(mainMenu);
		
		Metro_UI_Group typeGroup = new Metro_UI_Group("Aim Type");
		typeGroup.AddItem(new Metro_UI_Item_Enum(m_aiAimType, "Aim Type"));
		mainMenu.AddGroup(typeGroup);
		
		if(m_data.m_aiAimData != null)
		{
			GameMode_WeaponEditor.PopulateUI(m_data.m_aiAimData.GetWeaponData(), mainMenu);
			
			Metro_UI_Group group = new Metro_UI_Group("Data");
			m_data.m_aiAimData.PopulateUI(group, null);
			mainMenu.AddGroup(group);
		}
	}
}
