/*
 * Builds the search adapter's user row under Robolectric for a single user whose extended property
 * is null, binds position 0, and checks that the row still shows the name while the sign text
 * stays empty.
 */
package com.zentezo.heiye.home.search.main.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import com.zentezo.hy.basic.temp.user.bean.PPUserPlus;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeRoomSearchMainAdapterTest {

    @Test
    public void aUserWithoutExtendedPropertyIsShownWithItsName() {
        Context context = RuntimeEnvironment.getApplication();
        PPUserPlus user = new PPUserPlus();
        user.user.name = "Dora";
        // The null extended property is the case under test; binding must cope without it.
        user.userPlusExProperty = null;
        HomeRoomSearchMainAdapter adapter = new HomeRoomSearchMainAdapter(context, Collections.singletonList(user), new ArrayList<>());
        HomeRoomSearchMainAdapter.UserViewHolder holder = adapter.createUserHolder(new FrameLayout(context), 0);

        adapter.bindUser(holder, 0);

        assertEquals("Dora", holder.nameText.getText().toString());
        // An empty sign is the expected result when no extended property is there to supply one.
        assertEquals("", holder.signText.getText().toString());
    }
}
