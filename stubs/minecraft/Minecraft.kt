// Stand-in for Minecraft 1.21.6, with one world for server and client.
package net.minecraft

import com.mojang.serialization.Codec
import net.fabricmc.fabric.api.attachment.v1.AttachmentType
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import org.joml.*
import java.util.*

data class class_2960(val namespace: String, val path: String) {
	override fun toString() = "$namespace:$path"
	companion object { fun method_60655(namespace: String, path: String) = class_2960(namespace, path) }
}

class class_2378<T> {
	val entries = linkedMapOf<class_2960, T>()
	/**
	 * A repeated id silently overwrites the earlier entry here; Minecraft's registries reject a
	 * duplicate key.
	 */
	companion object { fun <V, T : V> method_10230(registry: class_2378<V>, id: class_2960, value: T) = value.also { registry.entries[id] = it } }
}

object class_7923 { val field_41172 = class_2378<class_3414>(); val field_41178 = class_2378<class_1792>(); val field_49658 = class_2378<class_9331<*>>() }
data class class_5321<T>(val id: class_2960) { companion object { fun <T> method_29179(registry: class_5321<class_2378<T>>, id: class_2960) = class_5321<T>(id) } }
object class_7924 { val field_41197 = class_5321<class_2378<class_1792>>(class_2960("minecraft", "item")) }
class class_3414(val id: class_2960) { companion object { fun method_47908(id: class_2960) = class_3414(id) } }
enum class class_3419 { field_15248 }
enum class class_1268 { field_5808 }
enum class class_1269 { field_5812, field_5811 }
interface class_5632
data class class_2561(val string: String)

open class class_1792(val settings: class_1793) {
	class class_1793 {
		var key: class_5321<class_1792>? = null
		fun method_63686(key: class_5321<class_1792>) = apply { this.key = key }
		fun method_7889(count: Int) = this
	}
	open fun method_7836(world: class_1937, user: class_1657, hand: class_1268) = class_1269.field_5811
	open fun method_32346(stack: class_1799): Optional<class_5632> = Optional.empty()
}

class class_1799(val item: class_1792, var count: Int = 1) {
	private val components = mutableMapOf<class_9331<*>, Any?>()
	fun method_7960() = count <= 0
	fun method_7947() = count
	fun method_7964() = class_2561("${item.settings.key?.id}")
	/**
	 * Only the item and count are copied, not the components; Minecraft's copy keeps the
	 * components.
	 */
	fun method_7972() = class_1799(item, count)
	fun <T> method_58694(type: class_9331<T>) = components[type] as T?
	fun <T> method_57379(type: class_9331<T>, value: T?) = components.put(type, value) as T?
	companion object {
		val field_8037 = class_1799(class_1792(class_1792.class_1793()), 0)
		// Only the id and count are encoded, dropping the components, which Minecraft's stack
		// codec keeps.
		val field_24671: Codec<class_1799> = Codec.of({ listOf("${it.item.settings.key?.id}", it.count) }, {
			val (id, count) = it as List<*>
			class_1799(class_7923.field_41178.entries.filterKeys { key -> "$key" == id }.values.single(), count as Int)
		})
	}
}

class class_9331<T> {
	class class_9332<T> { fun method_57881(codec: Codec<T>) = this; fun method_57882(packetCodec: class_9139<class_9129, T>) = this; fun method_57880() = class_9331<T>() }
	companion object { fun <T> method_57873() = class_9332<T>() }
}

object class_4844 { val field_40825: Codec<UUID> = Codec.STRING.xmap(UUID::fromString, UUID::toString) }

data class class_243(val field_1352: Double, val field_1351: Double, val field_1350: Double) {
	fun method_1031(x: Double, y: Double, z: Double) = class_243(field_1352 + x, field_1351 + y, field_1350 + z)
	companion object { val field_38277: Codec<class_243> = Codec.DOUBLE.listOf().xmap({ class_243(it[0], it[1], it[2]) }, { listOf(it.field_1352, it.field_1351, it.field_1350) }) }
}

data class class_238(val min: Vector3d, val max: Vector3d) {
	fun method_1014(d: Double) = class_238(Vector3d(min).sub(d, d, d), Vector3d(max).add(d, d, d))
	/**
	 * JOML's test counts touching boxes as overlapping; Minecraft's box test needs real overlap.
	 */
	fun intersects(o: class_238) = Intersectiond.testAabAab(min, max, o.min, o.max)
}

open class class_1297(val world: class_1937, var x: Double = 0.0, var y: Double = 0.0, var z: Double = 0.0) {
	private val id = ++lastId
	fun method_5628() = id
	fun method_23317() = x
	fun method_23318() = y
	fun method_23321() = z
	fun method_19538() = class_243(x, y, z)
	fun method_5720() = class_243(0.0, 0.0, 1.0)
	fun method_5829() = class_238(Vector3d(x - 0.3, y, z - 0.3), Vector3d(x + 0.3, y + 1.8, z + 0.3))
	fun method_31472() { world.entities -= this }
	open fun method_5773() {}

	// Fabric API's AttachmentTarget
	private val attached = mutableMapOf<AttachmentType<*>, Any?>()
	fun <A> getAttachedOrElse(type: AttachmentType<A>, default: A) = attached[type] as A? ?: default
	fun <A> setAttached(type: AttachmentType<A>, value: A?) = attached.put(type, value) as A?

	companion object { var lastId = 0 }
}

class class_1542(world: class_1937, x: Double, y: Double, z: Double, val stack: class_1799) : class_1297(world, x, y, z) { fun method_6983() = stack }

class class_1661 {
	val main = MutableList(36) { class_1799.field_8037 }
	/**
	 * Fills only the first empty slot and never merges into a matching stack, as Minecraft's
	 * inventory does.
	 */
	fun method_7394(stack: class_1799) = main.indexOfFirst { it.method_7960() }.let { if (it >= 0) main[it] = stack.method_7972().also { stack.count = 0 }; it >= 0 }
}

open class class_1657(world: class_1937) : class_1297(world) {
	fun method_51469() = world
	private val inventory = class_1661()
	private var mainHand = class_1799.field_8037
	var field_6252 = false
	fun method_31548() = inventory
	fun method_5998(hand: class_1268) = mainHand
	/**
	 * There is one hand only: the hand argument is ignored, unlike Minecraft's separate main and
	 * off hands.
	 */
	fun method_6122(hand: class_1268, stack: class_1799) { mainHand = stack }
	fun method_23667(hand: class_1268, fromServer: Boolean) { field_6252 = true }
	fun method_6055(tickDelta: Float) = if (field_6252) tickDelta else 0f
	override fun method_5773() { field_6252 = false }
}

typealias class_3222 = class_1657
typealias class_3218 = class_1937
open class class_2394
object class_2398 { val field_11220 = class_2394() }

class class_1937 {
	val entities = mutableListOf<class_1297>()
	val particles = mutableListOf<Pair<class_243, class_243>>()
	val sounds = mutableListOf<class_3414>()
	/**
	 * Always false here; in Minecraft a client world gives true.
	 */
	fun method_8608() = false
	fun <T : class_1297> method_18467(type: Class<T>, box: class_238) = entities.filter { type.isInstance(it) && it.method_5829().intersects(box) } as List<T>
	fun method_8406(effect: class_2394, x: Double, y: Double, z: Double, vx: Double, vy: Double, vz: Double) { particles += class_243(x, y, z) to class_243(vx, vy, vz) }
	fun method_43128(source: class_1657?, x: Double, y: Double, z: Double, sound: class_3414, category: class_3419, volume: Float, pitch: Float) { sounds += sound }
	fun tick() = entities.toList().forEach { it.method_5773() }
	fun method_18456() = entities.filterIsInstance<class_3222>()
	/**
	 * Distance and force are ignored, and only the client's own player gets the packet; Minecraft
	 * sends to any player near enough.
	 */
	fun method_14191(player: class_3222, force: Boolean, x: Double, y: Double, z: Double, packet: class_2596) { if (player === class_310.method_1551().field_1724) packet.apply() }
}

fun interface class_2596 { fun apply() }
interface class_8710 { fun method_56479(): class_9154<out class_8710>; data class class_9154<T : class_8710>(val id: class_2960) }
class class_9129 { val values = ArrayDeque<Any?>() }

class class_9139<B, V>(val encode: (V, B) -> Unit, val decode: (B) -> V) {
	companion object {
		fun <B, V> method_56438(encoder: (V, B) -> Unit, decoder: (B) -> V) = class_9139(encoder, decoder)
		fun <B, C, T> method_56434(codec: class_9139<B, T>, from: (C) -> T, to: (T) -> C) = class_9139<B, C>({ v, b -> codec.encode(from(v), b) }, { to(codec.decode(it)) })
	}
}

object class_9135 {
	fun <T> method_56368(codec: Codec<T>) = class_9139.method_56438<class_9129, T>({ v, b -> b.values.add(codec.encode(v)) }, { codec.decode(it.values.removeFirst()) })
	fun <T> method_56896(codec: Codec<T>) = method_56368(codec)
}

class class_310 {
	var field_1724: class_1657? = null
	var field_1687: class_1937? = null
	val field_1772 = class_327()
	val handler = class_634()
	fun method_1562(): class_634? = handler
	fun method_22683() = class_1041()
	fun method_61966() = class_9779()
	fun tick() = ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this)
	companion object { val instance = class_310(); fun method_1551() = instance }
}

class class_9779 { fun method_60637(ignoreFreeze: Boolean) = 0f }
class class_1041 { fun method_4486() = 480; fun method_4502() = 270 }
/**
 * Six units per character; Minecraft measures each glyph.
 */
class class_327 { fun method_27525(text: class_2561) = text.string.length * 6 }
class class_2775(val entityId: Int, val collectorId: Int, val amount: Int)
class class_634 { val pickups = mutableListOf<class_2775>(); fun method_11150(packet: class_2775) { pickups += packet } }
class class_3675 { enum class class_307 { field_1668 } }

class class_304(translationKey: String, type: class_3675.class_307, val code: Int, category: String) {
	private var pressed = false
	private var timesPressed = 0
	fun method_1434() = pressed
	fun method_1436() = (timesPressed > 0).also { if (it) timesPressed-- }
	companion object {
		val ALL = mutableListOf<class_304>()
		fun press(code: Int, down: Boolean) = ALL.filter { it.code == code }.forEach { if (down && !it.pressed) it.timesPressed++; it.pressed = down }
	}
}

open class class_312 {
	/**
	 * Both handlers are empty here; Minecraft's route the events to screens and the player.
	 */
	open fun method_1601(window: Long, button: Int, action: Int, mods: Int) {}
	open fun method_1598(window: Long, horizontal: Double, vertical: Double) {}
}

object class_3532 { fun method_16439(delta: Float, start: Float, end: Float) = start + delta * (end - start) }

interface class_5684 {
	fun method_32661(textRenderer: class_327): Int
	fun method_32664(textRenderer: class_327): Int
	fun method_32666(textRenderer: class_327, x: Int, y: Int, width: Int, height: Int, context: class_332)
}

class class_332 {
	private val matrices = Matrix3x2fStack(16)
	val drawn = mutableListOf<Any>()
	fun method_51448() = matrices
	fun method_51439(textRenderer: class_327, text: class_2561, x: Int, y: Int, color: Int, shadow: Boolean) { drawn += text }
	fun method_70845(texture: class_2960, x1: Int, y1: Int, x2: Int, y2: Int, u1: Float, u2: Float, v1: Float, v2: Float) { drawn += texture }
	fun method_51427(stack: class_1799, x: Int, y: Int) { drawn += stack }
	/**
	 * Draws nothing here, while Minecraft draws the count and bars.
	 */
	fun method_51431(textRenderer: class_327, stack: class_1799, x: Int, y: Int) {}
}

class class_4587 {
	/**
	 * JOML's fixed-depth stack throws once its 16 levels are used up and keeps no normals;
	 * Minecraft's stack grows freely.
	 */
	val matrix = Matrix4fStack(16)
	fun method_22903() { matrix.pushMatrix() }
	fun method_22909() { matrix.popMatrix() }
	fun method_46416(x: Float, y: Float, z: Float) { matrix.translate(x, y, z) }
	fun method_22907(rotation: Quaternionf) { matrix.rotate(rotation) }
	fun method_22905(x: Float, y: Float, z: Float) { matrix.scale(x, y, z) }
}

fun interface class_7833 {
	fun rotation(radians: Float): Quaternionf
	fun rotationDegrees(degrees: Float) = rotation(Math.toRadians(degrees))
	companion object {
		val field_40714 = class_7833 { Quaternionf().rotationX(it) }
		val field_40716 = class_7833 { Quaternionf().rotationY(it) }
		val field_40718 = class_7833 { Quaternionf().rotationZ(it) }
	}
}

typealias class_5609 = class_630
typealias class_5607 = class_630

class class_630(private val cuboids: List<Vector3f> = listOf()) {
	private val children = linkedMapOf<String, class_630>()
	fun method_32111() = this
	fun method_32109() = this
	fun method_32086(name: String) = children.getValue(name)
	fun method_32117(name: String, builder: class_5606, transform: class_5603) = class_630(builder.cuboids).also { children[name] = it }
	/**
	 * Empty here; Minecraft's version applies the part's pivot and angles.
	 */
	fun method_22703(matrices: class_4587) {}
	fun method_22698(matrices: class_4587, consumer: class_4588, light: Int, overlay: Int) {
		// One vertex per cuboid, at its corner; Minecraft emits four per face.
		consumer.vertices += cuboids.map { matrices.matrix.transformPosition(Vector3f(it)) }
		children.values.forEach { it.method_22698(matrices, consumer, light, overlay) }
	}
	companion object { fun method_32110(data: class_630, width: Int, height: Int) = data }
}

class class_591 { val field_3398 = class_630(); val field_27433 = class_630() }
open class class_3879(root: class_630, layerFactory: (class_2960) -> class_1921)
data class class_1921(val texture: class_2960) { companion object { fun method_23576(texture: class_2960) = class_1921(texture) } }
class class_4588 { val vertices = mutableListOf<Vector3f>() }
class class_4597 { val buffers = mutableMapOf<class_1921, class_4588>(); fun getBuffer(layer: class_1921) = buffers.getOrPut(layer) { class_4588() } }
object class_4608 { const val field_21444 = 655360 }
object class_5603 { val field_27701 = this }

class class_5606 {
	val cuboids = mutableListOf<Vector3f>()
	fun method_32101(u: Int, v: Int) = this
	fun method_32097(x: Float, y: Float, z: Float, sizeX: Float, sizeY: Float, sizeZ: Float) = apply { cuboids += Vector3f(x, y, z) }
	companion object { fun method_32108() = class_5606() }
}


interface class_3883<S, M> { fun method_4038(): M }
abstract class class_3887<S, M>(private val context: class_3883<S, M>) {
	fun method_17165() = context.method_4038()
	abstract fun method_4199(matrices: class_4587, vertexConsumers: class_4597, light: Int, state: S, limbAngle: Float, limbDistance: Float)
}

open class class_922<S, M>(private val model: M) : class_3883<S, M> {
	private val features = mutableListOf<class_3887<S, M>>()
	fun method_4046(feature: class_3887<S, M>) = features.add(feature)
	override fun method_4038() = model
	/**
	 * Runs only the features, with zero limb angles; Minecraft also draws the model itself.
	 */
	fun method_3936(state: S, matrices: class_4587, vertexConsumers: class_4597, light: Int) = features.forEach { it.method_4199(matrices, vertexConsumers, light, state, 0f, 0f) }
}

interface class_5617 { class class_5618 }
open class class_10055
open class class_1007(context: class_5617.class_5618) : class_922<class_10055, class_591>(class_591()) {
	open fun method_62604(player: class_1657, state: class_10055, tickProgress: Float) {}
}
