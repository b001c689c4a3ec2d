// Plain stand-in for a live room's chat group (the IM server that counts members and carries
// likes): a server that can't be had here. Rooms live in this process only.
package livestub;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class LiveChatRoom {

    public interface Listener {
        void onRoomChanged(int memberCount, int heartCount);
    }

    private static final Map<String, Room> ROOMS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static class Room {
        final Set<String> members = new HashSet<>();
        final Set<String> everJoined = new HashSet<>();
        final Set<LiveChatRoom> joined = new LinkedHashSet<>();
        int hearts;
    }

    private final String roomId;
    private final String userId;
    private final Listener listener;

    private LiveChatRoom(String roomId, String userId, Listener listener) {
        this.roomId = roomId;
        this.userId = userId;
        this.listener = listener;
    }

    /** Joins the chat group; the owner (the anchor) is not counted as a member. */
    public static synchronized LiveChatRoom join(String roomId, String userId, boolean owner, Listener listener) {
        Room room = ROOMS.get(roomId);
        if (room == null) {
            room = new Room();
            ROOMS.put(roomId, room);
        }
        LiveChatRoom chat = new LiveChatRoom(roomId, userId, listener);
        room.joined.add(chat);
        if (!owner) {
            room.members.add(userId);
            room.everJoined.add(userId);
        }
        notifyRoom(room);
        return chat;
    }

    public void sendLike() {
        synchronized (LiveChatRoom.class) {
            Room room = ROOMS.get(roomId);
            if (room == null) return;
            room.hearts++;
            notifyRoom(room);
        }
    }

    public void quit() {
        synchronized (LiveChatRoom.class) {
            Room room = ROOMS.get(roomId);
            if (room == null || !room.joined.remove(this)) return;
            room.members.remove(userId);
            notifyRoom(room);
        }
    }

    /** Everyone who joined since the group was made, gone or not. */
    public int getTotalMemberCount() {
        synchronized (LiveChatRoom.class) {
            Room room = ROOMS.get(roomId);
            return room == null ? 0 : room.everJoined.size();
        }
    }

    public int getHeartCount() {
        synchronized (LiveChatRoom.class) {
            Room room = ROOMS.get(roomId);
            return room == null ? 0 : room.hearts;
        }
    }

    /** Ends the group: counts start again from zero next time. */
    public void dismiss() {
        synchronized (LiveChatRoom.class) {
            ROOMS.remove(roomId);
        }
    }

    private static void notifyRoom(Room room) {
        int members = room.members.size();
        int hearts = room.hearts;
        for (LiveChatRoom chat : room.joined) {
            if (chat.listener != null) {
                MAIN.post(() -> chat.listener.onRoomChanged(members, hearts));
            }
        }
    }
}
