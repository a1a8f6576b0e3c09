/*
 * Gson type tokens for the posts server's response shapes. Each subclass captures its generic
 * argument. Its type field holds the resolved Type, e.g. Collection<AppModel>, ready to pass to
 * Gson's fromJson.
 */
package app.web.parse;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collection;

import net.calsavan.mitimigrood.web.model.AddonModel;
import net.calsavan.mitimigrood.web.model.AppModel;
import net.calsavan.mitimigrood.web.model.ObjectTypeModel;
import net.calsavan.mitimigrood.web.model.PostContentModel;
import net.calsavan.mitimigrood.web.model.PostsModel;
import net.calsavan.mitimigrood.web.model.SkinModel;

/**
 * Gson type tokens of the posts server's responses, each with its type at hand.
 */
final class AppModelListToken extends TypeToken<Collection<AppModel>> {
    /**
     * getType() runs during construction, so each token instance carries its resolved type from
     * the start.
     */
    final Type type = getType();
}

final class PostsModelToken extends TypeToken<PostsModel> {
    final Type type = getType();
}

/**
 * A list response needs this token, because a plain class literal cannot carry the
 * PostContentModel element type past erasure.
 */
final class PostContentModelListToken extends TypeToken<Collection<PostContentModel>> {
    final Type type = getType();
}

final class ObjectTypeModelToken extends TypeToken<ObjectTypeModel> {
    final Type type = getType();
}

final class SkinModelToken extends TypeToken<SkinModel> {
    final Type type = getType();
}

final class AddonModelToken extends TypeToken<AddonModel> {
    final Type type = getType();
}
