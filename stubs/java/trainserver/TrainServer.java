package trainserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the training server, which can't be had here. It answers the app's
 * UsersHttpService under /wxjy-pxjd-api/suizhou/ and serves photos and uploads under /files/.
 * Its state comes from one data file (system property trainserver.data, default
 * stubs/server/data.json) and lives in memory; times there are offsets from the server's start
 * (class dates in days, other times in minutes), so answers follow the clock.
 */
public class TrainServer {
    static final String PREFIX = "/wxjy-pxjd-api/suizhou/";
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter MIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter SEC = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static class Person {
        String aac002, aac003, password, chb061, aab001, photo_url, aae005;
        transient String lastloginip, equipmenttype, logintime, quittime;
    }

    static class Clazz {
        String chb068, chb105, chb526, aae004, acb502, chb301, teacher;
        int chb107, chb108;
        double gps_lat, gps_lon;
        List<String> students;
    }

    /** attendance: one code (cq, cd, qq, qj or "") per student of the class, in its order. */
    static class Course {
        String chb069, chb068, chb158, chb160, chb064;
        int chb167, chb186;
        List<String> attendance = new ArrayList<>();
    }

    static class Upload {
        String chb069, file, desc = "";
        int at;
        transient LocalDateTime time;
    }

    static class Data {
        int maxPageSize;
        List<Person> persons;
        List<Clazz> classes;
        List<Course> courses;
        List<Upload> uploads;
        List<JsonObject> videoRecords;
    }

    private final LocalDateTime base = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
    private final Path uploads = Files.createTempDirectory("trainserver");
    private final Path files;
    private final Data d;
    private final HttpServer http;
    private String host;

    private TrainServer(int port) throws IOException {
        Path data = Paths.get(System.getProperty("trainserver.data", "stubs/server/data.json"));
        try (Reader r = Files.newBufferedReader(data, UTF_8)) {
            d = new Gson().fromJson(r, Data.class);
        }
        d.uploads.forEach(u -> u.time = base.plusMinutes(u.at));
        files = data.toAbsolutePath().getParent().resolve("files");
        uploads.toFile().deleteOnExit();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with fresh state on 127.0.0.1; port 0 picks a free port. */
    public static TrainServer start(int port) throws IOException {
        return new TrainServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** lastloginip, equipmenttype, logintime and quittime of a person, or null if unknown. */
    public synchronized Map<String, Object> loginInfo(String aac002) {
        Person p = find(d.persons, x -> x.aac002, aac002);
        return p == null ? null : map("lastloginip", p.lastloginip, "equipmenttype", p.equipmenttype,
                "logintime", p.logintime, "quittime", p.quittime);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 8080);
        System.out.println("Training server stand-in at http://127.0.0.1:" + start(port).port() + PREFIX);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        byte[] out = null;
        host = ex.getRequestHeaders().getFirst("Host");
        host = host == null ? "127.0.0.1:" + port() : host;
        if (path.startsWith("/files/")) {
            String name = path.substring(7);
            Path p = uploads.resolve(name.matches("\\w[\\w.-]*") ? name : "-");
            p = Files.isRegularFile(p) ? p : files.resolve(p.getFileName());
            out = Files.isRegularFile(p) ? Files.readAllBytes(p) : null;
            type = name.endsWith(".png") ? "image/png"
                    : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        } else if (path.startsWith(PREFIX) && "POST".equals(ex.getRequestMethod())) {
            Map<String, String> f = new HashMap<>();
            byte[] file = null;
            if (type != null && type.startsWith("multipart/form-data")) {
                file = multipart(type, body, f);
            } else {
                for (String pair : new String(body, UTF_8).split("&")) {
                    String[] kv = pair.split("=", 2);
                    f.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length < 2 ? "" : URLDecoder.decode(kv[1], "UTF-8"));
                }
            }
            Object answer;
            try {
                answer = call(path.substring(PREFIX.length()), f, file);
            } catch (RuntimeException e) {
                answer = fail("服务器内部错误：" + e);
            }
            out = answer == null ? null : new Gson().toJson(answer).getBytes(UTF_8);
            type = "application/json;charset=UTF-8";
        }
        ex.getResponseHeaders().set("Content-Type", out == null ? "text/plain" : type);
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? 9 : out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out == null ? "Not Found".getBytes(UTF_8) : out);
        }
    }

    private Map<String, Object> call(String m, Map<String, String> f, byte[] file) throws IOException {
        LocalDateTime now = LocalDateTime.now();
        LocalDate today = now.toLocalDate();
        Person p = find(d.persons, x -> x.aac002, f.get(m.equals("quitSystem") ? "chb069" : "aac002"));
        Course c = find(d.courses, x -> x.chb069, f.get("chb069"));
        Clazz k = find(d.classes, x -> x.chb068, f.get("chb068"));
        if (p == null && m.matches("update(Password|LoginInfo)|quitSystem|get(CurrentClass|PastClassList"
                + "|CurrentCourse|NextCourse)")) {
            return fail("用户不存在");
        }
        if (c == null && m.matches("get(CurrentCourseDetail|Students|StudentInfoList|TrainingVideoInfo)|uploadCourseInfo")) {
            return fail("课程不存在");
        }
        if (k == null && m.matches("get(TrainingNum|CurrentClassDetail|CurrentClassCourseList)")) {
            return fail("培训班不存在");
        }
        List<Object> list = new ArrayList<>();
        switch (m) {
            case "getLoginPerson":
                return p == null || p.password == null || !p.password.equalsIgnoreCase(f.get("password"))
                        ? fail("用户名或密码错误") : ok("登录成功", map("aac002", p.aac002, "chb061", p.chb061));
            case "updatePassword":
                if (p.password == null || !p.password.equalsIgnoreCase(f.get("password"))) {
                    return fail("原密码错误");
                }
                if (f.getOrDefault("newPassword", "").isEmpty()) {
                    return fail("新密码不能为空");
                }
                p.password = f.get("newPassword").toLowerCase();
                return ok("修改成功", null);
            case "updateLoginInfo":
                p.lastloginip = f.get("lastloginip");
                p.equipmenttype = f.get("equipmenttype");
                p.logintime = now.format(SEC);
                p.quittime = null;
                return ok("登录信息已记录", null);
            case "quitSystem":
                p.quittime = now.format(SEC);
                return ok("退出成功", null);
            case "getTeacher":
                Person t = find(d.persons, x -> x.chb061, f.get("chb061"));
                return t == null ? fail("教师不存在")
                        : ok("", map("aab001", t.aab001, "aac002", t.aac002, "aac003", t.aac003,
                                "photo_url", url(t.photo_url)));
            case "getCurrentClass":
            case "getPastClassList":
                boolean current = m.equals("getCurrentClass");
                d.classes.stream().filter(x -> p.aac002.equals(x.teacher) && (current ? !day(x.chb107).isAfter(today)
                        && !day(x.chb108).isBefore(today) : day(x.chb108).isBefore(today)))
                        .sorted(Comparator.comparingInt((Clazz x) -> -x.chb108)).forEach(x -> list.add(classBean(x)));
                return !current ? ok("", list) : list.isEmpty() ? fail("暂无培训班") : ok("", list.get(0));
            case "getCurrentCourse":
            case "getNextCourse":
                Course b = d.courses.stream().filter(x -> p.aac002.equals(classOf(x).teacher)
                        && (m.equals("getNextCourse") ? start(x).isAfter(now)
                        : !start(x).isAfter(now) && now.isBefore(base.plusMinutes(x.chb186))))
                        .min(Comparator.comparingInt((Course x) -> x.chb167)).orElse(null);
                return b == null ? fail("暂无课程") : ok("", map("chb069", b.chb069, "chb105", classOf(b).chb105,
                        "chb106", String.valueOf(classOf(b).students.size()), "chb158", b.chb158, "chb160", b.chb160,
                        "chb167", time(b.chb167), "chb186", time(b.chb186)));
            case "getCurrentCourseDetail":
                return ok("", map("zccq", count(c, "cq"), "cdrc", count(c, "cd"), "qqrc", count(c, "qq"),
                        "qjrs", count(c, "qj"), "chb158", c.chb158, "chb160", c.chb160,
                        "chb167", time(c.chb167), "chb186", time(c.chb186)));
            case "getStudents":
            case "getStudentInfoList":
                List<String> ids = classOf(c).students;
                for (int i = 0; i < ids.size(); i++) {
                    Person s = find(d.persons, x -> x.aac002, ids.get(i));
                    String a = i < c.attendance.size() ? c.attendance.get(i) : "";
                    list.add(m.equals("getStudents") ? map("aac003", s.aac003, "photo_url", url(s.photo_url),
                            "cqnum", flag(a, "cq"), "cdnum", flag(a, "cd"), "qqnum", flag(a, "qq"),
                            "qjnum", flag(a, "qj"), "status", a, "flag", a)
                            : map("aac003", s.aac003, "aae005", s.aae005, "photo_url", url(s.photo_url),
                            "aac002", s.aac002));
                }
                return ok("", list);
            case "getTrainingNum":
                return ok("", uploadCount(k.chb068));
            case "getCurrentClassDetail":
                return ok("", map("aae004", k.aae004, "acb502", k.acb502, "chb068", k.chb068, "chb105", k.chb105,
                        "gps_lat", k.gps_lat, "gps_lon", k.gps_lon, "chb106", k.students.size(),
                        "chb107", day(k.chb107).format(DAY), "chb108", day(k.chb108).format(DAY),
                        "chb301", k.chb301, "chb526", k.chb526, "filesize", uploadCount(k.chb068)));
            case "getCurrentClassCourseList":
                int page = number(f.get("curpage"), 1);
                int size = Math.min(number(f.get("limit"), d.maxPageSize), d.maxPageSize);
                if (page < 1 || size < 1) {
                    return fail("分页参数错误");
                }
                List<Course> all = d.courses.stream().filter(x -> x.chb068.equals(k.chb068))
                        .sorted(Comparator.comparingInt((Course x) -> x.chb167)).collect(Collectors.toList());
                int from = (int) Math.min((page - 1L) * size, all.size());
                int to = Math.min(from + size, all.size());
                for (Course x : all.subList(from, to)) {
                    list.add(map("chb069", x.chb069, "chb158", x.chb158, "chb160", x.chb160,
                            "chb167", time(x.chb167), "chb186", time(x.chb186), "chb064", x.chb064,
                            "aac003", teacher(x).aac003, "filenum", uploadCount(x.chb069),
                            "state", !start(x).isAfter(now)));
                }
                return ok("", map("list", list, "isLastPage", to >= all.size()));
            case "getTrainingVideoInfo":
                d.uploads.stream().filter(u -> u.chb069.equals(c.chb069))
                        .sorted(Comparator.comparing((Upload u) -> u.time))
                        .forEach(u -> list.add(map("chc001", url(u.file), "chc111", u.time.format(SEC),
                                "file_type", u.file.endsWith(".mp4") ? "mp4" : "png", "file_bus_description", u.desc,
                                "file_bus_name", u.file, "aac003", url(teacher(c).photo_url))));
                return ok("", list);
            case "uploadCourseInfo":
                if (file == null) {
                    return fail("未收到上传文件");
                }
                Upload u = new Upload();
                u.chb069 = c.chb069;
                u.desc = f.getOrDefault("file_bus_description", "");
                u.time = now;
                String ext = f.get("filename").replaceAll("^[^.]*$|.*\\.", "").replaceAll("\\W", "").toLowerCase();
                u.file = "up" + (d.uploads.size() + 1) + "-" + c.chb069 + (ext.isEmpty() ? "" : "." + ext);
                Files.write(uploads.resolve(u.file), file);
                uploads.resolve(u.file).toFile().deleteOnExit();
                d.uploads.add(u);
                return ok("上传成功", url(u.file));
            case "getVideoRecordInfo":
                JsonObject r = find(d.videoRecords, x -> x.get("aac002").getAsString(), f.get("aac002"));
                if (r == null) {
                    return fail("暂无视频记录");
                }
                r = r.deepCopy();
                for (String key : new String[] {"aae036", "beginTime", "endTime"}) {
                    r.addProperty(key, base.plusMinutes(r.get(key).getAsInt()).format(SEC));
                }
                return ok("", r);
            case "updateVideoRecordInfo":
                JsonObject v = find(d.videoRecords, x -> x.get("id").getAsString(), f.get("id"));
                if (v == null) {
                    return fail("视频记录不存在");
                }
                v.addProperty("isConfirm", "1");
                return ok("确认成功", null);
            default:
                return null;
        }
    }

    private Map<String, Object> classBean(Clazz x) {
        return map("chb068", x.chb068, "chb105", x.chb105, "chb106", String.valueOf(x.students.size()),
                "chb107", day(x.chb107).format(DAY), "chb108", day(x.chb108).format(DAY), "chb526", x.chb526);
    }

    private static <T> T find(List<T> list, Function<T, String> key, String value) {
        return list.stream().filter(x -> key.apply(x) != null && key.apply(x).equals(value)).findFirst().orElse(null);
    }

    private Clazz classOf(Course c) {
        return find(d.classes, x -> x.chb068, c.chb068);
    }

    private Person teacher(Course c) {
        return find(d.persons, x -> x.aac002, classOf(c).teacher);
    }

    /** Uploads of one course (by chb069) or of all courses of one class (by chb068; ids differ). */
    private String uploadCount(String id) {
        return String.valueOf(d.uploads.stream().filter(u -> u.chb069.equals(id)
                || classOf(find(d.courses, x -> x.chb069, u.chb069)).chb068.equals(id)).count());
    }

    private static String count(Course c, String code) {
        return String.valueOf(c.attendance.stream().filter(code::equals).count());
    }

    private static String flag(String attendance, String code) {
        return attendance.equals(code) ? "1" : "0";
    }

    private static int number(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private LocalDate day(int offset) {
        return base.toLocalDate().plusDays(offset);
    }

    private LocalDateTime start(Course c) {
        return base.plusMinutes(c.chb167);
    }

    private String time(int offset) {
        return base.plusMinutes(offset).format(MIN);
    }

    private String url(String name) {
        return name == null || name.isEmpty() ? "" : "http://" + host + "/files/" + name;
    }

    private static Map<String, Object> ok(String message, Object obj) {
        return map("success", true, "message", message, "obj", obj, "syscode", "200");
    }

    private static Map<String, Object> fail(String message) {
        return map("success", false, "message", message, "syscode", "500");
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Puts the text parts into f and the file part's name under "filename"; returns the file. */
    private static byte[] multipart(String type, byte[] body, Map<String, String> f) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] file = null;
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            String head = h < 0 ? "" : part.substring(0, h);
            String content = h < 0 ? "" : part.substring(h + 4, Math.max(h + 4, part.length() - 2));
            Matcher name = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(head);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (fileName.find()) {
                f.put("filename", utf8(fileName.group(1)));
                file = content.getBytes(ISO_8859_1);
            } else if (name.find()) {
                f.put(utf8(name.group(1)), utf8(content));
            }
        }
        return file;
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(ISO_8859_1), UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
