/*
 * Holds the tunable settings of each weapon and keeps every weapon in one static list, where a
 * weapon's 1-based position is its id. SerializeOut writes a version number, the count and then
 * each record in field order. SerializeIn clears the list, rejects data from a newer format, and
 * reads older data by skipping fields added later, which then keep their constructor defaults.
 */
package com.GalviVel.makemyshooter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class WeaponData {
    static final int VERSION = 4;

    // shared variables
    public static List<WeaponData> s_allData = new LinkedList<WeaponData>();

    // instance variables
    public AnimData m_IdleAnim; // animation while weapon in idle
    public RefVal_float m_fireRate;
    public RefVal_boolean m_autoFire;
    public RefVal_float m_speed;
    public RefVal_float m_damageAmount;
    public RefVal_float m_spreadCount;
    public RefVal_float m_spreadAngle;

    public WeaponData(){
        m_IdleAnim = new AnimData();
        m_fireRate = new RefVal_float(0.25f);
        m_autoFire = new RefVal_boolean(true);
        m_speed = new RefVal_float(800);
        m_damageAmount = new RefVal_float(1);
        m_spreadCount = new RefVal_float(1);
        m_spreadAngle = new RefVal_float(1);
    }

    /**
     * Use New rather than the constructor when the weapon needs an id, since a bare WeaponData is
     * not in s_allData.
     */
    public static WeaponData New(){
        WeaponData retValue = new WeaponData();
        WeaponData.s_allData.add(retValue);
        return retValue;
    }

    public static void SerializeOut(DataOutputStream fout) throws IOException {
        fout.writeInt(VERSION);
        fout.writeInt(WeaponData.s_allData.size());
        for( WeaponData data: WeaponData.s_allData ){
            data.DoSerializeOut(fout);
        }
    }

    void DoSerializeOut(DataOutputStream fout) throws IOException{
        m_IdleAnim.SerializeOut(fout);
        fout.writeFloat(m_fireRate.Val);
        fout.writeBoolean(m_autoFire.Val);
        fout.writeFloat(m_speed.Val);
        fout.writeFloat(m_damageAmount.Val);
        fout.writeFloat(m_spreadCount.Val);
        fout.writeFloat(m_spreadAngle.Val);
    }

    public static void SerializeIn(DataInputStream fin) throws IOException, SerializationException {
        // The list is cleared before the version check, so a rejected or failing read leaves it
        // empty or partly filled.
        WeaponData.ResetAll();
        int version = fin.readInt();
        if( version > VERSION )
            throw new SerializationVersionException("WeaponData",VERSION, version);
        int count = fin.readInt();
        for(int i=0; i<count; i++){
            WeaponData data = new WeaponData();
            data.DoSerializeIn(fin, version);
            WeaponData.s_allData.add(data);
        }
    }

    void DoSerializeIn(DataInputStream fin, int version) throws IOException, SerializationException {
        m_IdleAnim.SerializeIn(fin);
        m_fireRate.Val = fin.readFloat();
        m_autoFire.Val = fin.readBoolean();
        // Version 1 records stop after auto-fire; version 2 added speed, 3 added damage and 4
        // added the two spread fields. So a version-2 record keeps damage 1 and both spread values
        // at 1.
        if( version >= 2 )
            m_speed.Val = fin.readFloat();
        if( version >= 3 )
            m_damageAmount.Val = fin.readFloat();
        if( version >= 4 ){
            m_spreadCount.Val = fin.readFloat();
            m_spreadAngle.Val = fin.readFloat();
        }
    }

    // get data by unique id
    // CAREFULL (this is 1-based index, and not 0 according to list index)
    public static WeaponData GetWeaponDataById(int id){
        // An id of 0, a negative id or one beyond the count gives null.
        return id>0 && id <= WeaponData.s_allData.size() ? WeaponData.s_allData.get(id-1) : null;
    }

    // reset shared variables
    public static void ResetAll(){
        // Replaces the list instead of clearing it, so anything still holding the old list keeps
        // its weapons.
        WeaponData.s_allData = new LinkedList<WeaponData>();
    }

    // return the unique id of this object
    // id is 1-based index, and not 0 according to list index
    public int GetId(){
        // Scans the list by identity and returns 0 for a weapon not in the current list, such as
        // one made with the constructor or kept from before ResetAll.
        int index = 0;
        for(WeaponData d: WeaponData.s_allData){
            index++;
            if( d == this )
                return index;
        }
        return 0;
    }

}
