// Stand-in for the device's OpenGL ES 1 driver (GL10), which the host (Robolectric) does not run.
// glGenTextures hands out distinct ids; every other call draws nothing and returns its type's default.
package com.GalviVel.makemyshooter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class GL10StandIn implements InvocationHandler
{
	private int m_lastTextureId = 0;

	public static GL10 Create()
	{
		return (GL10)Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, new GL10StandIn());
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args)
	{
		if (method.getName().equals("glGenTextures"))
		{
			// glGenTextures(int n, int[] textures, int offset)
			int[] textures = (int[])args[1];
			for (int i = 0; i < (Integer)args[0]; i++)
				textures[(Integer)args[2] + i] = ++m_lastTextureId;
			return null;
		}
		Class<?> type = method.getReturnType();
		if (type == boolean.class)
			return false;
		if (type == int.class)
			return 0;
		if (type == float.class)
			return 0.0f;
		// Here glGetString gives null, where a real driver returns text.
		return null;
	}
}
