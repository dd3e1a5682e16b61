package com.GalviVel.makemyshooter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One enemy spawn of a level: the object and its place in level space. The object is written by
 * its 1-based id, so ObjectData must be read before the levels.
 */
public class SpawnData
{
	public ObjectData m_object = null;
	public int x_pos = 0;
	public int y_pos = 0;

	public void SerializeOut(DataOutputStream fout) throws IOException
	{
		// Id 0 is written when no object is set.
		fout.writeInt(m_object != null ? m_object.GetId() : 0);
		fout.writeInt(x_pos);
		fout.writeInt(y_pos);
	}

	public void SerializeIn(DataInputStream fin, int version) throws IOException
	{
		// Read in the order SerializeOut writes: id, x, y, 12 bytes in all.
		m_object = ObjectData.GetObjectDataById(fin.readInt());
		x_pos = fin.readInt();
		y_pos = fin.readInt();
	}
}
