// Stand-in for Fabric API's data attachments, kept on the entity.
package net.fabricmc.fabric.api.attachment.v1

import com.mojang.serialization.Codec
import net.minecraft.*

class AttachmentType<A>(id: class_2960)
interface AttachmentSyncPredicate { companion object { fun all() = object : AttachmentSyncPredicate {} } }

object AttachmentRegistry {
	/**
	 * Both options ignore their codecs here; Fabric API saves or syncs the attachment with them.
	 */
	class Builder<A> { fun persistent(codec: Codec<A>) = this; fun syncWith(codec: class_9139<class_9129, A>, predicate: AttachmentSyncPredicate) = this }
	fun <A> create(id: class_2960, builder: (Builder<A>) -> Unit) = AttachmentType<A>(id).also { builder(Builder()) }
}
