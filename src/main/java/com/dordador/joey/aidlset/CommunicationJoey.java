/*
 * Binds to a settings service in another package and returns its CardService proxy, or null. Each
 * attempt binds with a fresh connection whose callbacks set or clear the shared static field, and
 * the loop then reads that field to decide whether to stop.
 */
package com.dordador.joey.aidlset;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public class CommunicationJoey
{

	/**
	 * Written by the connection callbacks and read by the binding loop, hence volatile.
	 */
	private static volatile CardService iSet;

	public static CardService getCardService(final Context context)
	{
		Intent intent = new Intent("com.dordador.joey.aidlset.SettingsService");
		intent.setPackage("com.dordador.joey");
		if (iSet != null)
		{
			// Clears any earlier proxy so that only a connection made during this call can end the
			// loop.
			iSet = null;
		}
		ServiceConnection conn;
		// Try binding up to 5 times, waiting 100 ms between attempts
		for (int i = 0; i < 5; i++)
		{
			conn = new ServiceConnection() {
				public void onServiceConnected(ComponentName name, IBinder service)
				{
					System.out.println("In onServiceConnected.");
					iSet = CardService.Stub.asInterface(service);
				}
				
				public void onServiceDisconnected(ComponentName name)
				{
					System.out.println("In onServiceDisconnected.");
					iSet = null;
				}
			};
			context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
			if (iSet != null)
			{
				break;
			}
			else
			{
				System.out.println("Get communication interface NULL, try again ...");
				try
				{
					Thread.sleep(100L);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
				if (iSet != null)
				{
					break;
				}
				// Releases this attempt's connection before the next attempt binds a new one.
				context.unbindService(conn);
			}
		}
		// Null if no attempt saw a proxy.
		return iSet;
	}
}
