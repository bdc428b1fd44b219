/*
 * Checks profile editing on a stub server with a seeded user signed in. openLoaded waits for the
 * phone field to fill. tv_editor switches the page between view mode and edit mode, and the second
 * tap saves. One test changes the nickname and reopens the page to see the new value loaded. The
 * other sets the stored sex to 2 and checks that a save with no changes keeps it.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonPrimitive;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Editing the profile: a changed nickname is saved on the server and shown when the page opens again. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataActivityTest {
    /**
     * A fresh stub server for each test; it is written to directly and read back.
     */
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = Screens.startServer();
        Screens.login("13800000001", "abc123");
    }

    private static PersonalDataActivity openLoaded() {
        PersonalDataActivity screen = Screens.open(PersonalDataActivity.class, null);
        // The phone text is non-empty only after the profile has loaded.
        Screens.waitFor("the profile", () -> screen.tv_phone.getText().length() > 0);
        return screen;
    }

    @Test
    public void aChangedNicknameIsStoredAndShownOnTheNextVisit() throws Exception {
        PersonalDataActivity screen = openLoaded();
        EditText nickname = screen.findViewById(R.id.et_nickname);
        TextView editor = screen.findViewById(R.id.tv_editor);
        assertEquals("租号玩家", nickname.getText().toString());
        // Fields are disabled outside edit mode.
        assertFalse(nickname.isEnabled());

        Screens.click(editor);
        // The first tap switches to edit mode, which shows in the label.
        assertEquals("完成", editor.getText().toString());
        Screens.type(nickname, "新昵称七号");
        Screens.click(editor);
        // The label returning to its view-mode text marks that the save is done.
        Screens.waitFor("the save", () -> "编辑".equals(editor.getText().toString()));
        assertFalse(nickname.isEnabled());

        PersonalDataActivity again = openLoaded();
        assertEquals("新昵称七号", ((EditText) again.findViewById(R.id.et_nickname)).getText().toString());
        // The phone is unchanged by the save.
        assertEquals("13800000001", again.tv_phone.getText().toString());
    }

    /** A woman taps 编辑 then 完成 without touching her sex: the page and the server still say female. */
    @Test
    public void aFemaleUserSavingHerProfileStaysFemale() throws Exception {
        // Stores sex 2 for user 1 before the page opens; the page is expected to show 女 for it.
        server.store().update("users", 1, Map.of("sex", new JsonPrimitive(2)));
        PersonalDataActivity screen = openLoaded();
        TextView editor = screen.findViewById(R.id.tv_editor);
        TextView sex = screen.findViewById(R.id.et_sex);
        assertEquals("女", sex.getText().toString());

        Screens.click(editor);
        // Two taps with nothing changed: the first enters edit mode and the second saves.
        Screens.click(editor);
        Screens.waitFor("the save", () -> "编辑".equals(editor.getText().toString()));
        assertEquals("女", sex.getText().toString());
        // The stored value must still be 2 after the save sends the profile back.
        assertEquals("2", DataStore.text(server.store().find("users", "id", "1"), "sex"));
    }
}
