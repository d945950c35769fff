package app.channel

import android.content.Context
import com.meituan.android.walle.WalleChannelReader

/**
 * The distribution channel written into the APK; "official" when it carries none.
 */
object ChannelUtil {
    private const val DEFAULT_CHANNEL = "official"

    /**
     * The channel reader gives null for an APK written without a channel, which falls back to the
     * default.
     */
    fun getChannel(context: Context): String = WalleChannelReader.getChannel(context) ?: DEFAULT_CHANNEL
}
