// Stand-in for the hotel backend's database: the in-memory state of StubServer, loaded from seed.json.
package stubserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class State {
    public Account account;
    public Config config;
    public List<RoomType> room_types = new ArrayList<>();
    public List<Room> rooms = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Reason> reasons = new ArrayList<>();
    public List<News> news = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Question> questions = new ArrayList<>();
    public List<String> banners = new ArrayList<>();
    public Version version;
    /** Files served under /files/: the seed's (base64 in seed.json) and every Qiniu upload, by key. */
    public Map<String, byte[]> files = new LinkedHashMap<>();
    /** Live tokens; logout and refreshToken end them. */
    public Set<String> tokens = new HashSet<>();
    /** Last SMS code sent, by mobile. */
    public Map<String, String> sms_codes = new LinkedHashMap<>();

    public static class Account {
        public String mobile, password, reg_id, hotel_name, hotel_address, hotel_image, nickname, job, avatar;
        public int hotel_id;
    }

    public static class Config {
        public String service_phone;
        public int urgent_min, urgent_man;
    }

    public static class Linen {
        public int carpet, towel, square_scarf, bath_towel, quilt, pillowcase, sheets;
    }

    public static class RoomType extends Linen {
        public int id;
        public String name;
        public int price;
    }

    public static class Room {
        public int id, type_id;
        public String room_no, building, floor;
    }

    public static class Order extends Linen {
        public int id, status, room_id;
        public String order_no, created_at, geted_at, commited_at, finished_at, canceled_at, reviewed_at;
        public String cleaner, cleaner_phone, score, comment, failure_images, failure_comment;
        public double urgent_money;
        /** Money deducted at a failed audit (sent as urgent_money_channel). */
        public int deduction;
        public List<Integer> failure_tags = new ArrayList<>();
        public List<String> image_arr = new ArrayList<>();
        /** Times the hotel urged the cleaner (hotel/remind/cleaner). */
        public List<String> reminders = new ArrayList<>();
    }

    public static class Reason {
        public int id, money;
        public String information;
    }

    public static class News {
        public int id;
        public String title, description, image;
    }

    public static class Message {
        public int id;
        public String title, content, created_at;
    }

    public static class Question {
        public String question, answer;
    }

    public static class Version {
        public String version, description, file;
    }

    public static String now(long offsetMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + offsetMillis));
    }

    /** Seed times may be relative to the start, e.g. "-90m", "+2h", "-1d". */
    private static String time(String s) {
        if (s == null || !s.matches("[+-]\\d+[mhd]")) {
            return s;
        }
        long unit = s.endsWith("m") ? 60000L : s.endsWith("h") ? 3600000L : 86400000L;
        return now(Long.parseLong(s.substring(s.startsWith("+") ? 1 : 0, s.length() - 1)) * unit);
    }

    public static State load(String path) throws Exception {
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            State s = new GsonBuilder().registerTypeAdapter(byte[].class,
                    (JsonDeserializer<byte[]>) (j, t, c) -> Base64.getDecoder().decode(j.getAsString()))
                    .create().fromJson(r, State.class);
            for (Order o : s.orders) {
                o.created_at = time(o.created_at);
                o.geted_at = time(o.geted_at);
                o.commited_at = time(o.commited_at);
                o.finished_at = time(o.finished_at);
                o.canceled_at = time(o.canceled_at);
                o.reviewed_at = time(o.reviewed_at);
            }
            for (Message m : s.messages) {
                m.created_at = time(m.created_at);
            }
            return s;
        }
    }

    public RoomType type(int id) {
        for (RoomType t : room_types) {
            if (t.id == id) return t;
        }
        return null;
    }

    public Room room(int id) {
        for (Room r : rooms) {
            if (r.id == id) return r;
        }
        return null;
    }

    public Order order(int id) {
        for (Order o : orders) {
            if (o.id == id) return o;
        }
        return null;
    }

    public Order order(String orderNo) {
        for (Order o : orders) {
            if (o.order_no.equals(orderNo)) return o;
        }
        return null;
    }

    /** The room's waiting (status 0) order, if any. */
    public Order dirtyOrder(int roomId) {
        for (Order o : orders) {
            if (o.room_id == roomId && o.status == 0) return o;
        }
        return null;
    }

    public Order newOrder(Room room) {
        Order o = new Order();
        for (Order x : orders) {
            o.id = Math.max(o.id, x.id);
        }
        o.id++;
        o.room_id = room.id;
        o.order_no = "HT" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
        o.created_at = now(0);
        o.failure_tags = new ArrayList<>();
        o.image_arr = new ArrayList<>();
        o.reminders = new ArrayList<>();
        setLinen(o, type(room.type_id));
        orders.add(o);
        return o;
    }

    public static void setLinen(Linen to, Linen from) {
        to.carpet = from.carpet;
        to.towel = from.towel;
        to.square_scarf = from.square_scarf;
        to.bath_towel = from.bath_towel;
        to.quilt = from.quilt;
        to.pillowcase = from.pillowcase;
        to.sheets = from.sheets;
    }
}
