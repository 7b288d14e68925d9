/*
 * Robolectric tests of MediaHolder in user-interface roles: menu and panel callbacks, delayed
 * submenu closing in a cascading popup, insets on a CoordinatorLayout, building a ContentInfo,
 * view-model creation, a buffer pool, digest updates, a font query and a network check. Recorder
 * proxies add the names of the calls made on them to one shared list, which the tests compare in
 * order.
 */
package app.media;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.Insets;
import android.net.*;
import android.os.Handler;
import android.view.*;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.*;
import buffers.ParseBuffer;
import compat.*;
import java.lang.reflect.Proxy;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.*;
import menu.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import viewcompat.InsetsData;
import widget.OverflowPresenter;

@RunWith(RobolectricTestRunner.class)
public class UiRolesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    /**
     * Each call on the proxy is recorded by method name and returns true, which boolean callbacks
     * such as onOpenSubMenu pass back.
     */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            calls.add(m.getName());
            return true;
        }));
    }

    @Test
    public void menus() {
        var root = new MenuModel(ctx);
        var sub = new SubMenuModel(ctx, root, new MenuItemModel(7));
        var presenters = List.of(recorder(MenuPresenter.class), recorder(MenuPresenter.class));
        root.addMenuPresenter(presenters.get(0));
        sub.addMenuPresenter(presenters.get(1));
        var compat = new CompatDelegate(Robolectric.buildActivity(AppCompatActivity.class).get().getWindow());
        compat.window.setCallback(recorder(Window.Callback.class));
        var panel = new PanelState(0, root);
        compat.panels = new PanelState[] {null, panel};
        // The chained assignment sets both actionBarEnabled and the panel's isOpen to true.
        compat.actionBarEnabled = panel.isOpen = true;
        var panels = new MediaHolder(18, compat);
        // Calls made while setting up are discarded, so only the callbacks from the steps below
        // are compared.
        calls.clear();
        panels.onCloseMenu(sub, false);
        panel.isOpen = true;
        // Closing the root menu is expected to close the panel that holds it.
        panels.onCloseMenu(root, false);
        assertFalse(panel.isOpen);
        assertTrue(panels.onOpenSubMenu(sub) && panels.onOpenSubMenu(root));
        var overflow = new OverflowPresenter(root);
        overflow.callback = recorder(MenuCallback.class);
        var holder = new MediaHolder(0, overflow);
        // The overflow holder is expected to refuse the root menu, accept the submenu and remember
        // that submenu's item id, 7.
        assertTrue(!holder.onOpenSubMenu(root) && holder.onOpenSubMenu(sub) && overflow.openSubMenuId == 7);
        holder.onCloseMenu(sub, true);
        // The full recorded sequence since the last clear, in the order the calls happened.
        assertEquals("[onPanelClosed, onPanelClosed, onMenuOpened, onOpenSubMenu, onCloseMenu, onCloseMenu]", calls.toString());
        calls.clear();
        var popup = new CascadingPopup(new Handler(getMainLooper()));
        popup.showingMenus.addAll(List.of(new ShownMenu(root), new ShownMenu(sub)));
        holder = new MediaHolder(0, popup);
        // A hover exit within the delay is expected to cancel the pending close, so nothing is
        // recorded after 300 ms.
        holder.onItemHoverEnter(root, sub.item);
        holder.onItemHoverExit(root, sub.item);
        var looper = shadowOf(getMainLooper());
        looper.idleFor(Duration.ofMillis(300));
        assertTrue(calls.isEmpty());
        // A hover enter that is left alone is expected to close the other menu once the delay
        // passes, giving one onCloseMenu.
        holder.onItemHoverEnter(root, sub.item);
        looper.idleFor(Duration.ofMillis(300));
        assertEquals(List.of("onCloseMenu"), calls);
    }

    /**
     * Builds insets that have only a top system-window inset of the given size.
     */
    private static InsetsData insets(int top) {
        return new InsetsData(new InsetsData.Impl(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, top, 0, 0)).build()));
    }

    @Test
    public void views() {
        var layout = new CoordinatorLayout(ctx, null);
        var holder = new MediaHolder(0, layout);
        var top = insets(24);
        // Non-zero insets are expected to be returned as they are, to set the layout's flag and to
        // turn drawing on.
        assertSame(top, holder.onApplyInsets(layout, top));
        assertTrue(layout.I && !layout.willNotDraw());
        layout.layout(0, 0, 1, 1);
        // Equal insets arriving after layout are expected to keep the first stored object and not
        // request a new layout.
        holder.onApplyInsets(layout, insets(24));
        assertTrue(layout.H == top && !layout.isLayoutRequested());
        // Zero insets are expected to clear the flag, turn drawing off and request a layout.
        holder.onApplyInsets(layout, insets(0));
        assertTrue(!layout.I && layout.willNotDraw() && layout.isLayoutRequested());
        holder = new MediaHolder(ClipData.newPlainText("l", "t"), ContentInfo.SOURCE_APP);
        holder.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        // Flags set on the holder are expected to be carried into the ContentInfo it builds.
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, ((ContentInfo) holder.build().value.value).getFlags());
    }

    public static class Model extends ViewModel {}

    @Test
    public void viewModels() {
        var holder = new MediaHolder(new ViewModelStore(), new ViewModelProvider.NewInstanceFactory());
        // The store is expected to cache one instance per class; a local class's only constructor
        // takes the enclosing test instance, so the factory rejects it.
        assertSame(holder.createViewModel(Model.class), holder.createViewModel(Model.class));
        class Local extends ViewModel {}
        assertThrows(IllegalArgumentException.class, () -> holder.createViewModel(Local.class));
    }

    @Test
    public void smallRoles() throws Exception {
        var holder = new MediaHolder(0);
        var buffers = new ArrayList<ParseBuffer>();
        // Eleven buffers are taken and all eleven released; the pool is expected to keep only ten
        // and hand them back in release order, so the next buffer is a new one.
        for (int i = 0; i < 11; i++) buffers.add(holder.acquireBuffer());
        buffers.forEach(holder::releaseBuffer);
        for (int i = 0; i < 10; i++) assertSame(buffers.get(i), holder.acquireBuffer());
        assertFalse(buffers.contains(holder.acquireBuffer()));
        holder = new MediaHolder(9);
        var digest = MessageDigest.getInstance("MD5");
        byte[] b = {5};
        // Each call with an int is expected to add the data and then the int as four big-endian
        // bytes, so 7 gives 5,0,0,0,7; a call with null adds nothing at all.
        holder.update(b, 7, digest);
        holder.update(b, 7, digest);
        holder.update(b, null, digest);
        assertArrayEquals(MessageDigest.getInstance("MD5").digest(new byte[] {5, 0, 0, 0, 7, 5, 0, 0, 0, 7}), digest.digest());
        var uri = Uri.parse("content://fonts/x");
        holder = new MediaHolder(ctx, uri);
        // The font query for this URI is expected to return no cursor here.
        assertNull(holder.query(uri, null, null));
        holder.close();
        var activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        holder = new MediaHolder(0, activity);
        // The activity starts out connected; clearing the active network info should make the
        // check return false.
        assertTrue(holder.isNetworkConnected());
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(holder.isNetworkConnected());
    }
}
