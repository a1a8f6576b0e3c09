/*
 * Handles a Volley JSON-array response holding a list of app records. Gson turns it into AppModel
 * objects. The first record's content string is passed through the owning PostContentParser's
 * removePTag, parsed again as a PostsModel, and its posts list is handed to the onFinish callback.
 */
package app.web.parse;

import com.android.volley.Response;

import java.lang.reflect.Type;
import java.util.List;

import net.calsavan.mitimigrood.web.model.AppModel;
import net.calsavan.mitimigrood.web.model.PostsModel;

import org.json.JSONArray;

import app.function.UnaryFunction;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

public final class AppPostsResponseHandler implements Response.Listener<JSONArray> {
    public final PostContentParser owner;
    public final UnaryFunction onFinish;

    public AppPostsResponseHandler(final PostContentParser owner, final UnaryFunction onFinish) {
        this.owner = owner;
        this.onFinish = onFinish;
    }

    @Override
    public final void onResponse(JSONArray response) {
        final PostContentParser owner = this.owner;
        final UnaryFunction onFinish = this.onFinish;
        // Both captured references are checked first, so a handler built with a null owner or
        // callback throws NullPointerException before any parsing.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(onFinish, "$onFinish");
        Type appToken = new AppModelListToken().type;
        Intrinsics.checkNotNullExpressionValue(appToken, "object : TypeToken<Colle\u2026on<AppModel?>?>() {}.type");
        Object appModels = new Gson().fromJson(response.toString(), appToken);
        Intrinsics.checkNotNullExpressionValue(appModels, "Gson().fromJson(response.toString(), appToken)");
        List<AppModel> appModelList = (List<AppModel>) appModels;
        // Only the first record is used. An empty array throws IndexOutOfBoundsException, and the
        // callback is never invoked.
        AppModel app = appModelList.get(0);

        String content = app.getContentModel().getContent();
        Type postsToken = new PostsModelToken().type;
        Intrinsics.checkNotNullExpressionValue(postsToken, "object : TypeToken<PostsModel?>() {}.type");
        // The second Gson parse reads the cleaned content string as a single PostsModel object,
        // not as a list.
        Object postsObject = new Gson().fromJson(owner.removePTag(content), postsToken);
        Intrinsics.checkNotNullExpressionValue(postsObject, "Gson().fromJson(removePTag(content), postsToken)");
        PostsModel posts = (PostsModel) postsObject;
        onFinish.invoke(posts.getPosts());
    }
}
