/*
 * Handles a Volley JSON-array response for one piece of content and turns it into an Addon for the
 * onFinish callback. The first PostContentModel's content string is run through the owner's
 * removePTag and parsed by Gson as an ObjectTypeModel, only to read its object type. The same
 * cleaned string is then parsed again into a SkinModel or an AddonModel, depending on that type.
 * The result is mapped into an Addon with ContentType SKIN or ADDON.
 */
package app.web.parse;

import com.android.volley.Response;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.calsavan.mitimigrood.web.model.AddonModel;
import net.calsavan.mitimigrood.web.model.ObjectTypeModel;
import net.calsavan.mitimigrood.web.model.PostContentModel;
import net.calsavan.mitimigrood.web.model.SkinModel;

import org.json.JSONArray;

import app.function.UnaryFunction;
import model.Addon;
import item.ContentType;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

public final class ContentTypeResponseHandler implements Response.Listener<JSONArray> {
    public final PostContentParser owner;
    public final UnaryFunction onFinish;

    public ContentTypeResponseHandler(final PostContentParser owner, final UnaryFunction onFinish) {
        this.owner = owner;
        this.onFinish = onFinish;
    }

    @Override
    public final void onResponse(JSONArray response) {
        final PostContentParser owner = this.owner;
        final UnaryFunction onFinish = this.onFinish;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(onFinish, "$onFinish");
        Type contentToken = new PostContentModelListToken().type;
        Intrinsics.checkNotNullExpressionValue(contentToken, "object : TypeToken<Colle\u2026ontentModel?>?>() {}.type");
        Object contentModels = new Gson().fromJson(response.toString(), contentToken);
        Intrinsics.checkNotNullExpressionValue(contentModels, "Gson().fromJson(response.toString(), contentToken)");
        List<PostContentModel> contentModelList
                = (List<PostContentModel>) contentModels;
        // Only the first element is read. An empty array throws IndexOutOfBoundsException before
        // any callback.
        PostContentModel contentModel = contentModelList.get(0);

        String content = contentModel.getContentModel().getContent();
        Type objectTypeModelToken = new ObjectTypeModelToken().type;
        Intrinsics.checkNotNullExpressionValue(objectTypeModelToken, "object : TypeToken<ObjectTypeModel?>(){}.type");
        // By default Gson skips JSON fields the target class does not declare. This first pass
        // therefore reads just the object type, and the chosen branch parses the same cleaned
        // content a second time into the full model.
        Object objectTypeObject = new Gson().fromJson(owner.removePTag(content), objectTypeModelToken);
        Intrinsics.checkNotNullExpressionValue(objectTypeObject, "Gson().fromJson(removePT\u2026t), objectTypeModelToken)");
        ObjectTypeModel objectTypeModel
                = (ObjectTypeModel) objectTypeObject;

        String objectType = objectTypeModel.getObjectType();
        // The match is exact and case-sensitive. Any type other than "skin" or "game" falls
        // through both branches, so onFinish is never called and the caller gets no result.
        if (Intrinsics.areEqual(objectType, "skin")) {
            Type skinModelToken = new SkinModelToken().type;
            Intrinsics.checkNotNullExpressionValue(skinModelToken, "object : TypeToken<SkinModel?>(){}.type");
            Object skinObject = new Gson().fromJson(owner.removePTag(content), skinModelToken);
            Intrinsics.checkNotNullExpressionValue(skinObject, "Gson().fromJson(removePT\u2026content), skinModelToken)");
            SkinModel skinModel = (SkinModel) skinObject;
            // Throws NullPointerException when the owner's pTagFilter is null, before any Addon is
            // built.
            Objects.requireNonNull(owner.pTagFilter);
            Intrinsics.checkNotNullParameter(skinModel, "model");

            // The description is the second field entry, if present
            Addon skin = new Addon(ContentType.SKIN, 0, false, skinModel.getTitle(), skinModel.getAuthor(),
                    skinModel.getFields().size() > 1
                            ? (String) ((Map) skinModel.getFields().get(1)).get("Description") : "",
                    skinModel.getUrl(), null, null, skinModel.getImageUrls());
            // The description depends on the fields list. For example, a fields list of size 1
            // gives an empty description, while a second entry whose map lacks a "Description" key
            // gives null. Skins always carry zero, false and null likes and dislikes.
            onFinish.invoke(skin);
        } else if (Intrinsics.areEqual(objectType, "game")) {
            Type addonModelToken = new AddonModelToken().type;
            Intrinsics.checkNotNullExpressionValue(addonModelToken, "object : TypeToken<AddonModel?>(){}.type");
            Object addonObject = new Gson().fromJson(owner.removePTag(content), addonModelToken);
            Intrinsics.checkNotNullExpressionValue(addonObject, "Gson().fromJson(removePT\u2026ontent), addonModelToken)");
            AddonModel addonModel = (AddonModel) addonObject;
            // Same precondition as the skin branch: a null pTagFilter throws here.
            Objects.requireNonNull(owner.pTagFilter);
            Intrinsics.checkNotNullParameter(addonModel, "model");

            // Likes and dislikes come from the first entry of each list, cast to String. An empty
            // list throws IndexOutOfBoundsException and skips the callback. Unlike skins, the
            // description is read directly from the model.
            Addon addon = new Addon(ContentType.ADDON, 0, false, addonModel.getTitle(), addonModel.getAuthor(),
                    addonModel.getDescription(), addonModel.getUrl(), (String) addonModel.getLikes().get(0),
                    (String) addonModel.getDislikes().get(0), addonModel.getImageUrls());
            onFinish.invoke(addon);
        }
    }
}
