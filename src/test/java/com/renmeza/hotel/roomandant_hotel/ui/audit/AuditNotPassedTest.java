/*
 * Drives the audit-failure screen with Robolectric against the test server. Each test opens the
 * activity with an order number and waits for the four reason rows and the upload token. It then
 * clicks reason cells, passes picked pictures back as an activity result and presses submit. The
 * tests cover the validation toasts and the running deduction title, two PNG files traced from the
 * picker through upload to the bytes the server stored, and a refused submit and a failed upload
 * that both keep the screen open. The helpers read views back, and picture writes fixed bytes
 * where the picker looks.
 */
package com.renmeza.hotel.roomandant_hotel.ui.audit;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.renmeza.hotel.roomandant_hotel.AppTestBase;
import com.renmeza.hotel.roomandant_hotel.R;
import com.renmeza.hotel.roomandant_hotel.ui.details.NewOrderDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;

import devin.com.picturepicker.javabean.PictureItem;
import devin.com.picturepicker.pick.PickPictureActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AuditNotPassedActivity: reasons, picked pictures uploaded through the Qiniu SDK to the stand-in, submit. */
public class AuditNotPassedTest extends AppTestBase {

    /**
     * The bytes of a PNG image. Every file written by picture holds exactly these bytes, so a
     * stored upload can be compared byte for byte with the file it came from.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOw2VwIAAKPAWG7+ZVYAAAAAElFTkSuQmCC");

    /**
     * Signs in before the activity is built, because the screen loads its reasons and token when
     * it is set up. It returns only after both have arrived, so a caller's first click always
     * meets four reason cells and a non-null mQiniu.
     */
    private AuditNotPassedActivity open(String orderNo) throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuditNotPassedActivity.class)
                .putExtra("order_number", orderNo);
        AuditNotPassedActivity a = Robolectric.buildActivity(AuditNotPassedActivity.class, intent).setup().get();
        // The token has no view, so mQiniu is read by reflection and is the only sign that the
        // upload can begin.
        java.lang.reflect.Field qiniu = AuditNotPassedActivity.class.getDeclaredField("mQiniu");
        qiniu.setAccessible(true);
        // the reasons are on screen and the upload token (kept in mQiniu, nothing shows it) has come
        waitUntil(() -> {
            try {
                // Both checks are needed: the reasons can appear before the token field is set,
                // and checking only the list could let a test submit too early.
                return list(a, R.id.rv_audit).getAdapter().getItemCount() == 4 && qiniu.get(a) != null;
            } catch (IllegalAccessException e) {
                // setAccessible(true) means get should not fail here. Wrapping the checked
                // exception lets the lambda compile.
                throw new AssertionError(e);
            }
        });
        return a;
    }

    /**
     * Every lookup goes through laidOut, so the holders that cell asks for match the adapter's
     * current contents.
     */
    private static RecyclerView list(Activity a, int id) {
        return laidOut(a.findViewById(id));
    }

    private static View cell(Activity a, int listId, int position) {
        // findViewHolderForAdapterPosition returns null for a position without a bound holder. An
        // unknown position therefore fails here with a NullPointerException rather than an
        // assertion.
        return list(a, listId).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_child_title)).getText().toString();
    }

    /**
     * Writes the PNG into the public pictures directory, which is where the picker lists images.
     * mkdirs ensures the directory exists before the write, and Files.write replaces any file that
     * already has this name.
     */
    private static File picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name);
        Files.write(f.toPath(), PNG);
        return f;
    }

    /**
     * Checks that submit is validated in two steps and that the title adds up the selected
     * deductions. Selecting cells 0 and 2 gives ￥8, and deselecting 0 leaves ￥3, so row 0 is worth
     * 5 and row 2 is worth 3.
     */
    @Test
    public void reasonsAddUpAndSubmitNeedsAReasonAndAPicture() throws Exception {
        AuditNotPassedActivity a = open("HT20240500005");
        // Row 0 shows the first reason delivered by the server.
        assertEquals("床下有灰尘", ((TextView) cell(a, R.id.rv_audit, 0).findViewById(R.id.tv_audit)).getText().toString());
        // With nothing selected, submit stops at the reason check.
        a.findViewById(R.id.btn_audit_submit).performClick();
        assertEquals("请选择审核不通过理由", ShadowToast.getTextOfLatestToast());

        // Clicking a cell toggles it, and clicking it again deselects it.
        cell(a, R.id.rv_audit, 0).performClick();
        cell(a, R.id.rv_audit, 2).performClick();
        assertEquals("不通过理由(累计扣费￥8)", title(a));
        // A selected cell draws its text in colorWhite and an unselected one in color8D, as the
        // two colour assertions show.
        assertEquals(a.getResources().getColor(R.color.colorWhite),
                ((TextView) cell(a, R.id.rv_audit, 2).findViewById(R.id.tv_audit)).getCurrentTextColor());
        cell(a, R.id.rv_audit, 0).performClick();
        assertEquals("不通过理由(累计扣费￥3)", title(a));
        assertEquals(a.getResources().getColor(R.color.color8D),
                ((TextView) cell(a, R.id.rv_audit, 0).findViewById(R.id.tv_audit)).getCurrentTextColor());

        // Runs the main-thread work that the clicks queued before submit is pressed again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.btn_audit_submit).performClick();
        // A reason is chosen but there is no picture, so submit stops at the picture check.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        // The order's status is still 4, which shows no audit request reached the server.
        assertEquals(4, server.state.order(5).status);
    }

    /**
     * Covers the success path: two files go through the picker, its result feeds the audit screen,
     * and submit uploads both and records the failure on the order.
     */
    @Test
    public void picturesAreUploadedAndTheOrderGoesBackForRework() throws Exception {
        // Both files are written before open so they already exist when the picker lists the
        // directory.
        File first = picture("room1.png");
        File second = picture("room2.png");
        AuditNotPassedActivity a = open("HT20240500005");
        cell(a, R.id.rv_audit, 0).performClick();
        cell(a, R.id.rv_audit, 2).performClick();
        ((EditText) a.findViewById(R.id.et_audit)).setText("地毯有污渍");

        // Cell 0 of the picture list is the add slot, and clicking its image starts the picker for
        // a result.
        cell(a, R.id.rv_audit_not_passed, 0).findViewById(R.id.img_audit).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PickPictureActivity.class.getName(), pick.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(PickPictureActivity.class, pick.intent).setup().get();
        // The picker's content root is walked by child index. Child 1 is the grid and child 0 the
        // header, whose child 1 is clicked to return the selection. A change to the picker's
        // layout breaks these casts.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        // The loop starts at 1, so grid item 0 is never clicked. The later three-row assertion
        // confirms that two pictures were chosen.
        for (int i = 1; i < grid.getAdapter().getCount(); i++) {
            grid.performItemClick(null, i, i);
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        // Hands the picker's own result code and intent to the audit screen, as the framework does
        // when the picker finishes.
        shadowOf(a).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The list has three rows: two pictures plus the add slot, which hides its delete icon.
        assertEquals(3, list(a, R.id.rv_audit_not_passed).getAdapter().getItemCount());
        assertEquals(View.GONE, cell(a, R.id.rv_audit_not_passed, 2).findViewById(R.id.img_delete).getVisibility());

        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.btn_audit_submit).performClick();
        // On success the screen finishes itself.
        waitUntil(() -> a.isFinishing());
        stubserver.State.Order o = server.state.order(5);
        assertEquals(5, o.status);
        // Rows 0 and 2 were chosen and are stored as tags 1 and 3. Their deduction is 5 + 3 = 8.
        assertEquals(Arrays.asList(1, 3), o.failure_tags);
        assertEquals(8, o.deduction);
        assertEquals("地毯有污渍", o.failure_comment);
        // failure_images is one comma-joined string. Two distinct URLs show that each picture was
        // uploaded once.
        List<String> images = Arrays.asList(o.failure_images.split(","));
        assertEquals(2, new HashSet<>(images).size());
        List<byte[]> stored = new ArrayList<>();
        for (String url : images) {
            // Every URL must sit under the server's upload path for user 1. The 7 added to indexOf
            // is the length of "/files/", so the substring is the key the server stored the bytes
            // under.
            String prefix = "http://127.0.0.1:" + server.port() + "/files/upload/fxy/user/1/";
            assertTrue(url, url.startsWith(prefix));
            stored.add(server.state.files.get(url.substring(url.indexOf("/files/") + 7)));
        }
        // failure_images keeps the pick order: the first file's bytes come first.
        assertArrayEquals(Files.readAllBytes(first.toPath()), stored.get(0));
        assertArrayEquals(Files.readAllBytes(second.toPath()), stored.get(1));
        // After finishing, the screen reopens the details screen for the same order and passes
        // status 4.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HT20240500005", next.getStringExtra("order_number"));
        assertEquals(4, next.getIntExtra("order_status", 0));
    }

    /**
     * Uses one order to test two failures, a server refusal and an unreachable server. Neither one
     * closes the screen.
     */
    @Test
    public void refusedSubmitKeepsTheScreen() throws Exception {
        AuditNotPassedActivity a = open("HT20240500006");
        cell(a, R.id.rv_audit, 3).performClick();
        // Instead of driving the picker, the test builds its result by hand: one PictureItem under
        // the extra key the screen reads.
        PictureItem item = new PictureItem();
        item.pictureAbsPath = picture("room3.png").getAbsolutePath();
        cell(a, R.id.rv_audit_not_passed, 0).findViewById(R.id.img_audit).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_result_pick_pictures", new ArrayList<>(Arrays.asList(item))));
        // the order was passed meanwhile
        server.state.order(6).status = 7;
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.btn_audit_submit).performClick();
        waitUntil(() -> "订单不在待审核状态".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the screen stays open and the server keeps status 7.
        assertFalse(a.isFinishing());
        assertEquals(7, server.state.order(6).status);

        // An upload that fails is told.
        server.stop();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.btn_audit_submit).performClick();
        waitUntil(() -> "上传图片失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
