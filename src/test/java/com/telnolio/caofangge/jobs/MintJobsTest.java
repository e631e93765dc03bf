/*
 * Robolectric tests that drive the minting, album and on-sale screens end to end. Each test logs
 * in as a numbered user, starts an activity, taps views and answers pickers and the picture
 * selector, then checks both the screen and the rows kept in backend.store. The private helpers
 * wrap every interaction in idleUntil loops, because the screens load lists and answer taps
 * asynchronously on the main looper. Screens started by a tap are read from the shadow activity's
 * started-intent queue, so tapUntilStarted, started and open drain or peek that queue in a fixed
 * order.
 */
package com.telnolio.caofangge.jobs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.widget.WheelView;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obrevo.baselibrary.activity.CommentWebActivity;
import com.telnolio.caofangge.AppTestBase;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.AddGoodsActivity;
import com.telnolio.caofangge.goods.AddGoodsPriceActivity;
import com.telnolio.caofangge.goods.AlbumActivity;
import com.telnolio.caofangge.goods.GoodsDetailsActivity;
import com.telnolio.caofangge.goods.UpdateAlbumActivity;
import com.telnolio.caofangge.mine.CertificationActivity;
import com.telnolio.caofangge.mine.MineAlbumActivity;
import com.telnolio.caofangge.mine.MineCastingActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * In these tests user 2 owns the minting records and albums, user 3 is sent to certification, and
 * user 1 is refused when editing album 1.
 */
public class MintJobsTest extends AppTestBase {

    /** Lets ButterKnife's debouncer re-enable clicks before the looper is reset for the next test. */
    @After
    public void idleLast() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void mintCollectibleShowsInMyMinting() throws Exception {
        // The returned user row is changed later in this test, and the next submit's outcome
        // changes with it, so the backend reads this row when a request arrives.
        JsonObject user = login(2);
        Activity casting = start(MineCastingActivity.class, null);
        // The casting list must have loaded before the bottom button is tapped.
        waitForText(root(casting), "溪山行旅");
        AddGoodsActivity add = (AddGoodsActivity) open(casting, R.id.rl_bottom);
        // The album picker's first choice starts the album-creation screen rather than selecting
        // an album; the next line checks that intent before a real album is picked.
        pick(add, R.id.tv_choose_album, "创建新专辑");
        assertEquals("创建专辑", shadowOf(add).getNextStartedActivity().getStringExtra("title"));
        pick(add, R.id.tv_choose_album, "山水系列");
        pick(add, R.id.tv_choose_type, "数字艺术");
        pick(add, R.id.tv_choose_sort, "插画");
        type(add, R.id.et_name, "秋山图");
        type(add, R.id.et_product_count, "20");
        type(add, R.id.et_product_price, "88");
        type(add, R.id.et_des, "秋日山色");
        type(add, R.id.et_story, "写于重阳");
        type(add, R.id.et_bright_spot, "层林尽染");
        // The cover uploads as soon as it is chosen, so this waits for the file store to grow; the
        // source file with upload false does not wait.
        pickPicture(add, R.id.rcl_product, "cover.png", true);
        pickPicture(add, R.id.rcl_file, "source.png", false);
        // The agreement box must be ticked before the rule link is tapped.
        click(add, R.id.cb_agreement);
        click(add, R.id.tv_rule);
        Intent rule = shadowOf(add).getNextStartedActivity();
        assertEquals(CommentWebActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals("数字藏品铸造守则", rule.getStringExtra("title"));

        // With real-name info cleared the submit is refused with a toast; setting it back lets the
        // same form go through.
        user.addProperty("isRealInfo", false);
        click(add, R.id.tv_next);
        waitForToast("请先实名认证或企业认证");
        user.addProperty("isRealInfo", true);
        Activity result = open(add, R.id.tv_next);
        waitForText(root(result), "申请成功");
        // The newest mintAudits row is the one just submitted.
        JsonObject row = last("mintAudits");
        assertEquals("秋山图", row.get("name").getAsString());
        assertEquals(1, row.get("auditState").getAsInt());
        // The sort picked as 插画 is stored as child category 11.
        assertEquals(11, row.get("categoryChildId").getAsInt());
        assertEquals(20, row.get("quantity").getAsInt());
        // The regex strips everything up to the last slash, e.g. "origin/files/x.png" becomes
        // "x.png", which is the key under which the file store keeps uploads.
        assertTrue(backend.store.files.containsKey(row.get("files").getAsString().replaceAll(".*/", "")));
        assertTrue(backend.store.files.containsKey(row.get("image").getAsString().replaceAll(".*/", "")));

        // The result screen's enter button opens the minting list, where the new record shows as
        // pending.
        Activity list = open(result, R.id.tv_enter);
        waitForText(root(list), "秋山图");
        assertNotNull(findText(root(list), "待审核"));
    }

    @Test
    public void resubmitRefusedMint() throws Exception {
        login(2);
        Activity casting = start(MineCastingActivity.class, null);
        // The refusal reason appears only on user 2's refused record, which carries the resubmit
        // button.
        waitForText(root(casting), "原因：源文件分辨率过低");
        // tapUntilStarted is used because the tap may wait for an answer before it starts the edit
        // screen.
        tapUntilStarted(findText(root(casting), "重新提交"));
        AddGoodsActivity edit = (AddGoodsActivity) next(casting);
        // The form is filled from the record asynchronously, so the name is polled before other
        // fields are read.
        idleUntil(() -> "溪山行旅".equals(text(edit, R.id.et_name)));
        assertEquals("插画", text(edit, R.id.tv_choose_sort));
        type(edit, R.id.et_product_price, "66");
        click(edit, R.id.cb_agreement);
        // the first source file swapped for a new one
        RecyclerView files = edit.findViewById(R.id.rcl_file);
        idleUntil(() -> files.findViewHolderForAdapterPosition(0) != null);
        // Deleting the first source tile leaves the second original file in the list.
        files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_del).performClick();
        pickPicture(edit, R.id.rcl_file, "source2.png", false);

        // Audit state 2 makes the resubmit refuse with a toast; state 3 lets it through and resets
        // the state to 1.
        JsonObject audit = backend.store.find("mintAudits", 2);
        audit.addProperty("auditState", 2);
        click(edit, R.id.tv_next);
        waitForToast("该铸造记录不可修改");
        audit.addProperty("auditState", 3);
        Activity result = open(edit, R.id.tv_next);
        waitForText(root(result), "申请成功");
        assertEquals(1, audit.get("auditState").getAsInt());
        assertEquals(66.0, audit.get("price").getAsDouble(), 0);
        // Files are stored as one comma-separated string. With the first file deleted, the kept
        // original moves to index 0 and the new upload follows it.
        String[] sent = audit.get("files").getAsString().split(",");
        assertEquals(2, sent.length);
        assertEquals(backend.store.origin + "/files/mint2b.png", sent[0]);
        assertTrue(backend.store.files.containsKey(sent[1].replaceAll(".*/", "")));
        // A successful resubmit removes the earlier refusal reason from the row.
        assertFalse(audit.has("reason"));
    }

    @Test
    public void uncertifiedUserIsSentToCertification() {
        // User 3 is uncertified, so the mint button and the create-album button both start
        // CertificationActivity instead of their own screens.
        login(3);
        Activity casting = start(MineCastingActivity.class, null);
        assertEquals(CertificationActivity.class.getName(), started(casting, R.id.rl_bottom).getComponent().getClassName());
        assertEquals("请先实名认证或企业认证", ShadowToast.getTextOfLatestToast());
        Activity albums = start(MineAlbumActivity.class, null);
        assertEquals(CertificationActivity.class.getName(), started(albums, R.id.tv_create_album).getComponent().getClassName());
    }

    @Test
    public void createAlbumAndEditIt() throws Exception {
        login(2);
        // A controller is kept so the screen can be paused and resumed later, which makes it
        // reload its album list.
        ActivityController<MineAlbumActivity> mine = Robolectric.buildActivity(MineAlbumActivity.class).setup();
        Activity albums = mine.get();
        waitForText(root(albums), "山水系列");
        assertEquals("1", text(albums, R.id.tv_album_count));
        UpdateAlbumActivity create = (UpdateAlbumActivity) open(albums, R.id.tv_create_album);
        // The cover is uploaded at once, so it is chosen before the name and description.
        pickPicture(create, R.id.iv_head, "album.png", true);
        // The name of an existing album is rejected first; the second submit uses a new name.
        type(create, R.id.et_name, "山水系列");
        type(create, R.id.et_des, "小幅水墨");
        click(create, R.id.tv_submit);
        waitForToast("专辑名称已存在");
        type(create, R.id.et_name, "水墨小品");
        click(create, R.id.tv_submit);
        waitForToast("创建成功");
        assertTrue(create.isFinishing());
        JsonObject album = last("albums");
        assertEquals("水墨小品", album.get("name").getAsString());
        assertEquals(2, album.get("userId").getAsInt());
        assertTrue(backend.store.files.containsKey(album.get("cover").getAsString().replaceAll(".*/", "")));
        // Pausing and resuming reloads the list, so the count goes from 1 to 2.
        mine.pause().resume();
        waitForText(root(albums), "水墨小品");
        assertEquals("2", text(albums, R.id.tv_album_count));

        RecyclerView grid = albums.findViewById(R.id.rv_album);
        // Position 1 opens 山水系列, so the newly created album is listed before it.
        tapUntilStarted(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_bg));
        // The album page is built from the captured intent with a controller, again so it can be
        // paused and resumed after the edit.
        ActivityController<AlbumActivity> page = Robolectric.buildActivity(AlbumActivity.class, shadowOf(albums).getNextStartedActivity()).setup();
        Activity albumPage = page.get();
        waitForText(root(albumPage), "《山水系列》");
        waitForText(root(albumPage), "云海日出");
        // The expected product count comes from album 1's metaProducts rows rather than a fixed
        // number.
        long count = backend.store.rows("metaProducts").stream().filter(m -> m.get("albumId").getAsInt() == 1).count();
        assertEquals(String.valueOf(count), text(albumPage, R.id.tv_product_count));
        UpdateAlbumActivity edit = (UpdateAlbumActivity) open(albumPage, R.id.tv_update_album);
        assertEquals("山水系列", text(edit, R.id.et_name));
        type(edit, R.id.et_name, "山水长歌");
        click(edit, R.id.tv_submit);
        waitForToast("修改成功");
        assertEquals("山水长歌", backend.store.find("albums", 1).get("name").getAsString());
        page.pause().resume();
        waitForText(root(albumPage), "《山水长歌》");
        assertEquals(AddGoodsActivity.class.getName(), started(albumPage, R.id.tv_add_product).getComponent().getClassName());
    }

    @Test
    public void othersCannotEditAnAlbum() {
        login(1);
        // The intent names album 1 with userId 0 while user 1 is logged in. The edit screen still
        // opens, but the submit is refused and the stored name stays unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class)
                .putExtra("title", "专辑").putExtra("id", 1).putExtra("userId", 0);
        Activity albumPage = start(AlbumActivity.class, intent);
        waitForText(root(albumPage), "《山水系列》");
        Activity edit = open(albumPage, R.id.tv_update_album);
        type(edit, R.id.et_name, "改名");
        click(edit, R.id.tv_submit);
        waitForToast("无权修改该专辑");
        assertEquals("山水系列", backend.store.find("albums", 1).get("name").getAsString());
    }

    @Test
    public void putProductOnSaleAsAuctionWithPackage() {
        login(2);
        // The price screen gets its product from priceIntent's extras, product 1101.
        Activity sale = start(AddGoodsPriceActivity.class, priceIntent());
        type(sale, R.id.et_input_price, "500");
        // The auction choice makes the margin required, so committing without one gives a toast;
        // the listing is later stored with priceType 2.
        click(sale, R.id.tv_sale);
        click(sale, R.id.tv_commit);
        waitForToast("请选择保证金");
        pick(sale, R.id.tv_choose_margin, "20%");
        click(sale, R.id.tv_choose_time);
        // The newest dialog is the date-time picker; clicking item 1 of its first wheel and OK
        // sets the end time.
        DatimePicker time = (DatimePicker) ShadowDialog.getLatestDialog();
        ((WheelView) time.getWheelLayout().getChildAt(0)).performItemClick(null, 1, 1);
        time.getOkView().performClick();
        // Turning on the package option shows the album and product choosers.
        click(sale, R.id.tv_sale_is);
        pick(sale, R.id.tv_choose_album, "山水系列");
        // The product dialog is reopened on each poll until its list holds both products of the
        // chosen album, because they load after the album pick.
        idleUntil(() -> {
            click(sale, R.id.tv_choose_product);
            RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.rv_choose_product);
            return rv != null && rv.getAdapter().getItemCount() == 2;
        });
        Dialog pack = ShadowDialog.getLatestDialog();
        idleUntil(() -> findText(pack.getWindow().getDecorView(), "云海日出") != null);
        ((View) findText(pack.getWindow().getDecorView(), "云海日出").getParent()).performClick();
        // Confirming the dialog adds the chosen product to the package list on the sale screen.
        pack.findViewById(R.id.tv_enter).performClick();
        RecyclerView chosen = sale.findViewById(R.id.rv_choose_product);
        // The package row must be bound before its price field can be filled.
        idleUntil(() -> chosen.findViewHolderForAdapterPosition(0) != null);
        ((EditText) chosen.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_input_price)).setText("50");
        Intent details = started(sale, R.id.tv_commit);
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1101, details.getIntExtra("productId", 0));

        // The listing row records the auction type, the 500 price, the 20% margin and one package
        // entry with id 2.
        JsonObject listing = backend.store.find("shopProducts", 1101);
        assertEquals(2, listing.get("priceType").getAsInt());
        assertEquals(500.0, listing.get("price").getAsDouble(), 0);
        assertEquals("20%", listing.get("deposits").getAsString());
        assertEquals(1, listing.getAsJsonArray("packageList").size());
        assertEquals(2, listing.getAsJsonArray("packageList").get(0).getAsJsonObject().get("id").getAsInt());
    }

    @Test
    public void salePriceWarningsAndListedProductRefused() {
        login(2);
        Activity sale = start(AddGoodsPriceActivity.class, priceIntent());
        // 100000 is refused as too high and 0 as too low; 399 passes with no auction chosen, so
        // priceType stays 1.
        type(sale, R.id.et_input_price, "100000");
        click(sale, R.id.tv_commit);
        waitForToast("您设置的价格过高，不利于您的出售，建议您根据藏品的价值重新评估。");
        type(sale, R.id.et_input_price, "0");
        click(sale, R.id.tv_commit);
        waitForToast("您设置的价格过低，不利于您的出售，建议您根据藏品的价值重新评估。");
        type(sale, R.id.et_input_price, "399");
        started(sale, R.id.tv_commit);
        assertEquals(1, backend.store.find("shopProducts", 1101).get("priceType").getAsInt());

        // A second listing of the same product is refused with a toast.
        Activity again = start(AddGoodsPriceActivity.class, priceIntent());
        type(again, R.id.et_input_price, "399");
        click(again, R.id.tv_commit);
        waitForToast("该藏品已上架");
    }

    private static Intent priceIntent() {
        // The extras describe product 1101, with an empty main image.
        return new Intent(RuntimeEnvironment.getApplication(), AddGoodsPriceActivity.class).putExtra("type", "0")
                .putExtra("productType", 1).putExtra("productId", 1101).putExtra("mainImage", "").putExtra("name", "溪山清远")
                .putExtra("descr", "独幅长卷").putExtra("quantity", 1);
    }

    /** Taps the view, a second apart, until the screen starts another (it may wait for an answer first). */
    private static void tapUntilStarted(View v) {
        // Intents left over from earlier starts are drained first, so the peek below sees only
        // what this tap starts.
        ShadowActivity from = shadowOf((Activity) v.getContext());
        while (from.getNextStartedActivity() != null) ; // started earlier (the selector)
        // A one-element array so the lambda can move the next allowed tap time; the first poll
        // taps at once, and later taps come at least 1000 ms apart.
        long[] again = {0};
        idleUntil(() -> {
            if (System.currentTimeMillis() >= again[0]) { // a tap's calls answer before the next tap
                v.performClick();
                again[0] = System.currentTimeMillis() + 1000;
            }
            // Peeking leaves the intent in the queue for started, open or next to take.
            return from.peekNextStartedActivity() != null;
        });
        shadowOf(getMainLooper()).idle();
    }

    /** The screen the tap starts, as its intent. */
    private static Intent started(Activity a, int id) {
        tapUntilStarted(a.findViewById(id));
        // Taking the intent removes it from the queue.
        return shadowOf(a).getNextStartedActivity();
    }

    /** The screen the tap starts, built as the system would. */
    private static Activity open(Activity a, int id) {
        tapUntilStarted(a.findViewById(id));
        return next(a);
    }

    /** Opens the option picker of the view (once its list has come) and picks the item by its text. */
    private static void pick(Activity a, int id, String item) {
        // Each poll reopens the picker and scans its wheel for the item's text. If the list has
        // not arrived yet, the picker is dismissed and false makes idleUntil try again.
        idleUntil(() -> {
            click(a, id);
            OptionPicker p = (OptionPicker) ShadowDialog.getLatestDialog();
            WheelView w = p.getWheelView();
            for (int i = 0; i < w.getCount(); i++) {
                if (item.equals(w.formatItem(i))) {
                    // Selects item i, then OK confirms it.
                    w.performItemClick(null, i, i);
                    p.getOkView().performClick();
                    return true;
                }
            }
            p.dismiss();
            return false;
        });
        settle(300);
    }

    /** Idles the main looper for a moment, so that the calls just made have answered. */
    private static void settle(long millis) {
        // The deadline is wall-clock time, e.g. settle(300) at time t lets idleUntil run until
        // after t + 300 ms.
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /**
     * Opens the screen's picture chooser (the tile or view id), takes the gallery, and answers the selector's result
     * with a real file; then waits until the upload (if the screen uploads at once) has come back.
     */
    private void pickPicture(Activity a, int id, String name, boolean upload) throws Exception {
        // Granting the camera and storage permissions keeps the chooser from asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        settle(900); // the selector ignores a second opening within 800 ms
        View v = a.findViewById(id);
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            // The add tile sits after the pictures, so its position equals the data size; with one
            // picture already chosen it is at position 1.
            int add = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size(); // the first "add" tile
            idleUntil(() -> rv.findViewHolderForAdapterPosition(add) != null);
            v = rv.findViewHolderForAdapterPosition(add).itemView.findViewById(R.id.imageView);
        }
        v.performClick();
        shadowOf(getMainLooper()).idle();
        // The chooser dialog's system-picture option starts the selector for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_System_picture).performClick();
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PictureConfig.CHOOSE_REQUEST, request.requestCode);
        // The name is the temp file's suffix, and its bytes are the content, so the file is never
        // empty.
        File file = File.createTempFile("pick", name);
        Files.write(file.toPath(), name.getBytes());
        LocalMedia media = new LocalMedia();
        // Path, real path and compress path all point to the file, so any of them the screen reads
        // leads to it.
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setCompressPath(file.getPath());
        // The file count before the result lets the wait below see a new upload.
        int before = backend.store.files.size();
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // When upload is false this returns on the first poll.
        idleUntil(() -> !upload || backend.store.files.size() > before);
        settle(300);
    }
}
