/*
 * Drives the article screens against the portal server: the category pager, the detail screen,
 * deep links and the author screen. Each test builds activities from Intents, waits on the main
 * looper for network results, and then checks visible text and the Intents the activities start.
 * The portal's tables confirm what reached the server, such as view counts and posted comments.
 * Offline cases fetch a list through App's RestClient, save it in the database, cut the network
 * and build the screen again.
 */
package com.app.marathipaisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.app.marathipaisa.Utility.Constants;
import com.app.marathipaisa.database.DatabaseController;
import com.app.marathipaisa.modelVo.ArticalVo;
import com.app.marathipaisa.modelVo.AuthorVo;
import com.app.marathipaisa.retrofitService.App;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ArticlesTest extends AppTestBase {

    /**
     * Prefix of the share and deep-link URLs; the token after it is passed along unchanged.
     */
    private static final String LINK = "http://articlesite.example//ArticleDetails.aspx?ArticleID=";

    @Test
    public void categoryPagesOpenDetailsAndShowNewCountOnReturn() throws Exception {
        ActivityController<ArticalActivity> list = Robolectric.buildActivity(ArticalActivity.class,
                new Intent(app, ArticalActivity.class).putExtra("CategoryId", "1")).setup();
        ViewPager pager = list.get().findViewById(R.id.viewPager);
        // The pager is ready only when its adapter holds the three articles the server has for
        // category 1.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // Each row holds the four texts one page must show: title, author, date and view label.
        String[][] pages = {{"Start an emergency fund", "Asha Kulkarni", "03/11/2026", "12 Views"},
                {"The 50-30-20 budget", "Ravi Deshmukh", "06/11/2026", "7 Views"},
                {"Saving for a child's education", "Asha Kulkarni", "10/11/2026", "0 Views"}};
        for (int i = 0; i < pages.length; i++) {
            // Jumping without animation lets the layout pass in page() place the selected page
            // straight away.
            pager.setCurrentItem(i, false);
            List<String> shown = texts(page(pager, pages[i][0]));
            for (String s : pages[i]) {
                assertTrue(shown.toString(), shown.contains(s));
            }
        }
        pager.setCurrentItem(0, false);
        // Tapping the first page's container must open details for article 101 in category 1.
        page(pager, "Start an emergency fund").findViewById(R.id.container).performClick();
        Intent open = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(ArticalDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("101", open.getStringExtra("ArticleId"));
        assertEquals("1", open.getStringExtra("CategoryId"));

        // Opening details saves a view, so the server count for 101 goes from 12 to 13; the wait
        // reads the portal's Articles table until that holds.
        Robolectric.buildActivity(ArticalDetailsActivity.class, open).setup();
        waitFor(() -> "13".equals(article("101").get("ViewCount").getAsString()));
        // Pausing and resuming the list, as happens on return from details, must refresh that page
        // to show 13 Views.
        list.pause().resume();
        waitFor(() -> texts(page(pager, "Start an emergency fund")).contains("13 Views"));

        // Offline the same screen pages through what the database holds.
        List<ArticalVo> saved = asList(App.getRestClient().getAppService()
                .getArticalList("", "", "2").execute().body(), new TypeToken<ArrayList<ArticalVo>>() {});
        // The list is converted to ArticalVo through asList and saved in the database before the
        // network goes away.
        DatabaseController.getInstance(app).getDBManager(Constants.DB_NAME, false)
                .saveArticleList(new ArrayList<>(saved));
        // Cutting the network after saving means only the database can supply the category 2
        // pages.
        goOffline();
        ViewPager offline = Robolectric.buildActivity(ArticalActivity.class,
                new Intent(app, ArticalActivity.class).putExtra("CategoryId", "2")).setup().get()
                .findViewById(R.id.viewPager);
        // No wait here: the test expects the offline adapter to hold both saved articles right
        // after setup.
        assertEquals(2, offline.getAdapter().getCount());
        List<String> first = texts(page(offline, "Why term insurance first"));
        assertTrue(first.toString(), first.contains("Ravi Deshmukh") && first.contains("25 Views"));
    }

    @Test
    public void detailsShowArticleSaveViewPostCommentShareAndOpenAuthor() throws Exception {
        // openDetails returns only once the comments adapter is set and the title is filled.
        ArticalDetailsActivity details = openDetails("101");
        assertEquals("Start an emergency fund", text(details, R.id.txt_title));
        assertEquals("Asha Kulkarni", text(details, R.id.txt_author));
        assertEquals("03/11/2026", text(details, R.id.txt_date));
        // The view is saved while the details load, so the count read may be before or after it.
        String views = text(details, R.id.txt_views);
        assertTrue(views, views.equals("12 Views") || views.equals("13 Views"));
        assertEquals("Asha Kulkarni, money coach", text(details, R.id.txt_sing));
        WebView desc = details.findViewById(R.id.txt_desc);
        // The description goes into the WebView through loadDataWithBaseURL, and the shadow keeps
        // the last data passed.
        assertTrue(shadowOf(desc).getLastLoadDataWithBaseURL().data.contains("Keep three to six months"));
        assertEquals(2, ((ViewFlipper) details.findViewById(R.id.viewAnimator)).getChildCount());
        // The document list must hold a single row with exactly this label.
        assertEquals("[Budget checklist]", texts(laidOut(details, R.id.rcydoclist)).toString());
        RecyclerView comments = laidOut(details, R.id.recyclerView_comment);
        assertEquals(2, comments.getAdapter().getItemCount());
        List<String> firstComment = texts(comments.getChildAt(0));
        assertTrue(firstComment.toString(), firstComment.contains("Very useful, I started last month.")
                && firstComment.contains("Good start, keep going."));
        // The second comment has no reply, so its reply view is hidden.
        assertEquals(View.GONE, comments.getChildAt(1).findViewById(R.id.txt_reply).getVisibility());
        // Waiting for the saved view before posting keeps that background write from overlapping
        // the steps below.
        waitFor(() -> "13".equals(article("101").get("ViewCount").getAsString()));

        TextView edit = details.findViewById(R.id.edtComment);
        // An empty comment only raises a toast and leaves the input box open.
        details.findViewById(R.id.btnVerify).performClick();
        assertEquals("Please enter comment.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.setText("Thanks, very clear.");
        // A successful post hides both the input box and the button.
        details.findViewById(R.id.btnVerify).performClick();
        assertEquals("Thank you for your valuable feedback.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, edit.getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.btnVerify).getVisibility());
        // Exactly one row is added, so the table holds five comments and the new one is at index
        // 4.
        waitFor(() -> portal.table("ArticleComments").size() == 5);
        assertEquals("Thanks, very clear.", portal.table("ArticleComments").get(4).getAsJsonObject()
                .get("Comment").getAsString());
        // A fresh details screen reloads comments from the server, so the new comment must appear
        // there too.
        List<String> reloaded = texts(laidOut(openDetails("101"), R.id.recyclerView_comment));
        assertTrue(reloaded.toString(), reloaded.contains("Thanks, very clear."));

        // Sharing starts a chooser that wraps ACTION_SEND, whose text carries LINK plus this
        // article's token.
        details.findViewById(R.id.img_share).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(LINK + "Qm9va0EtMTAxZg"));

        // Tapping the author name opens the author screen with action "artical" and author id 1.
        details.findViewById(R.id.txt_author).performClick();
        Intent author = shadowOf(details).getNextStartedActivity();
        assertEquals(AuthorDetailsActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("artical", author.getStringExtra("action"));
        assertEquals("1", author.getStringExtra("authorid"));
    }

    @Test
    public void deepLinkOpensDecodedArticleAndUnknownTokenLoadsNothing() throws Exception {
        // The token goes through ArticleDeepLinkActivity to details, which must turn it into
        // article 102; the title fills only after the server answers.
        ArticalDetailsActivity details = followLink("WnQ4cUxtMTAyeA");
        waitFor(() -> text(details, R.id.txt_title).length() > 0);
        assertEquals("The 50-30-20 budget", text(details, R.id.txt_title));
        assertEquals("Ravi Deshmukh", text(details, R.id.txt_author));

        ArticalDetailsActivity unknown = followLink("Tm9TdWNoMQ");
        // First ProgressBar found depth-first in the window; once it is hidden, loading has ended.
        ProgressBar loader = find(unknown.getWindow().getDecorView(), ProgressBar.class);
        waitFor(() -> loader.getVisibility() == View.GONE);
        // For a token matching no article, loading ends with the title still empty.
        assertEquals("", text(unknown, R.id.txt_title));
        // With no article there is nothing to share.
        unknown.findViewById(R.id.img_share).performClick();
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }

    @Test
    public void authorScreenByIdAndByExtraShowsNameImageAndFilledRows() throws Exception {
        // With action "artical", only an author id is passed, so the screen must fetch the author
        // before any row appears.
        AuthorDetailsActivity byId = Robolectric.buildActivity(AuthorDetailsActivity.class,
                new Intent(app, AuthorDetailsActivity.class).putExtra("action", "artical")
                        .putExtra("authorid", "3")).setup().get();
        LinearLayout rows = byId.findViewById(R.id.data_container);
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals("Meera Patil", text(byId, R.id.tv_author_name));
        // The expected row count depends on the author: seven here, ten for the author built from
        // the extra below.
        assertEquals(7, rows.getChildCount());
        assertTrue(texts(rows).containsAll(List.of("Tax consultant", "CA", "Kolhapur", "9000000003")));
        ImageView photo = byId.findViewById(R.id.img_author);
        waitFor(() -> photo.getDrawable() != null);

        // The author list is read from the server and converted to AuthorVo so that an author
        // object can be passed as the "Author" extra.
        List<AuthorVo> authors = asList(App.getRestClient().getAppService().getAuthorList("", "").execute().body(),
                new TypeToken<ArrayList<AuthorVo>>() {});
        AuthorDetailsActivity byExtra = Robolectric.buildActivity(AuthorDetailsActivity.class,
                new Intent(app, AuthorDetailsActivity.class).putExtra("action", "author")
                        .putExtra("Author", authors.get(0))).setup().get();
        // No wait is needed, since the name comes from the extra and not from a server fetch.
        assertEquals("Asha Kulkarni", text(byExtra, R.id.tv_author_name));
        LinearLayout all = byExtra.findViewById(R.id.data_container);
        assertEquals(10, all.getChildCount());
        assertTrue(texts(all).contains("http://asha.example"));
        ImageView image = byExtra.findViewById(R.id.img_author);
        waitFor(() -> image.getDrawable() != null);

        // An author without a picture still shows the name and the rows.
        authors.get(1).setImagePath("");
        // An empty image path must still leave the name and the rows on screen.
        AuthorDetailsActivity noImage = Robolectric.buildActivity(AuthorDetailsActivity.class,
                new Intent(app, AuthorDetailsActivity.class).putExtra("action", "author")
                        .putExtra("Author", authors.get(1))).setup().get();
        assertEquals("Ravi Deshmukh", text(noImage, R.id.tv_author_name));
        assertTrue(texts(noImage.findViewById(R.id.data_container)).contains("Deshmukh Advisory"));
    }

    /**
     * Opens details for an article in category 1 and waits until both the comments adapter and the
     * title are set, so callers can assert on either.
     */
    private ArticalDetailsActivity openDetails(String articleId) throws Exception {
        ArticalDetailsActivity details = Robolectric.buildActivity(ArticalDetailsActivity.class,
                new Intent(app, ArticalDetailsActivity.class).putExtra("ArticleId", articleId)
                        .putExtra("CategoryId", "1")).setup().get();
        RecyclerView comments = details.findViewById(R.id.recyclerView_comment);
        waitFor(() -> comments.getAdapter() != null && text(details, R.id.txt_title).length() > 0);
        return details;
    }

    /**
     * Builds the ACTION_VIEW Intent a link tap would send, checks that the handler forwards the
     * token with the deep-link flag, and then builds details from the forwarded Intent.
     */
    private ArticalDetailsActivity followLink(String token) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + token));
        ArticleDeepLinkActivity handler = Robolectric.buildActivity(ArticleDeepLinkActivity.class, view).setup().get();
        Intent next = shadowOf(handler).getNextStartedActivity();
        assertEquals(ArticalDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_deep_link_flag", false));
        assertEquals(token, next.getStringExtra("ArticleID"));
        return Robolectric.buildActivity(ArticalDetailsActivity.class, next).setup().get();
    }

    /**
     * Reads the portal's Articles table again on each call, so inside waitFor each poll sees the
     * latest ViewCount; the test fails if the id is missing.
     */
    private com.google.gson.JsonObject article(String id) {
        for (JsonElement a : portal.table("Articles")) {
            if (id.equals(a.getAsJsonObject().get("ArticleID").getAsString())) {
                return a.getAsJsonObject();
            }
        }
        throw new AssertionError("no article " + id);
    }

    /**
     * Round-trips the Retrofit body through Gson so the body becomes a typed list whatever its
     * runtime type; the anonymous TypeToken keeps the element type.
     */
    private static <T> List<T> asList(Object body, TypeToken<ArrayList<T>> type) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(body), type.getType());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The pager's page that shows the title, after a layout pass. */
    private static View page(ViewPager pager, String title) {
        // ViewPager creates and places its page views only in a layout pass, and it keeps only
        // pages near the current item, so the title must be on the current page or a neighbour.
        layout(pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (texts(pager.getChildAt(i)).contains(title)) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shows " + title);
    }

    private static RecyclerView laidOut(android.app.Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        layout(rv);
        return rv;
    }

    /**
     * Measures and lays out at a fixed 1080 by 1920 with no window, so pagers and lists create
     * child views that texts() can read.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Depth-first search that returns the first view of the type, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
