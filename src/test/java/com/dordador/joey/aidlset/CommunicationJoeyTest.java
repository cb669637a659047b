/*
 * Checks under Robolectric that CommunicationJoey.getCardService returns null until the shadow
 * application has a binder to deliver on bind, and that it then wraps that binder.
 */
package com.dordador.joey.aidlset;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Binder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class CommunicationJoeyTest
{

	@Test
	public void getCardService()
	{
		Application app = RuntimeEnvironment.getApplication();
		assertNull(CommunicationJoey.getCardService(app));
		Binder binder = new Binder();
		// Registers the binder with the shadow application so later bind calls receive it.
		shadowOf(app).setComponentNameAndServiceForBindService(null, binder);
		assertSame(binder, CommunicationJoey.getCardService(app).asBinder());
		// Exactly one service connection is expected to remain bound after both calls.
		assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
	}
}
