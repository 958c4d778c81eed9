/*
 * Declares HTTP calls as a Retrofit interface: each method is a POST to a path under PROJECT and
 * returns an RxJava Observable of ResponseJson around a bean, a list of beans or a String. The
 * results of some calls are keys for others: CurrentClassBean carries the chb068 that
 * getCurrentClassDetail, getCurrentClassCourseList and getTrainingNum take, and CurrentCourseBean
 * carries the chb069 that getCurrentCourseDetail, getStudents, getStudentInfoList,
 * getTrainingVideoInfo and quitSystem take. User carries a chb061 that getTeacher takes.
 * MainHttpApi hands out one shared instance.
 */
package federations.wangxin.com.trainvideo.http;

import federations.wangxin.com.trainvideo.bean.ClassCourseInfoBean;
import federations.wangxin.com.trainvideo.bean.ClassCourseTimeBean;
import federations.wangxin.com.trainvideo.bean.CourseStudentsInfoBean;
import federations.wangxin.com.trainvideo.bean.CourseStudentsNextBean;
import federations.wangxin.com.trainvideo.bean.CourseVideoInfoBean;
import federations.wangxin.com.trainvideo.bean.CurrentClassBean;
import federations.wangxin.com.trainvideo.bean.CurrentCourseBean;
import federations.wangxin.com.trainvideo.bean.CurrentCourseInfoBean;
import federations.wangxin.com.trainvideo.bean.TeacherBean;
import federations.wangxin.com.trainvideo.bean.User;
import federations.wangxin.com.trainvideo.bean.VideoRecordInfoBean;
import federations.wangxin.com.trainvideo.ui.danamic.persenter.ResponseJson;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Under Retrofit's RxJava adapter, each returned Observable sends nothing until it is subscribed
 * and sends the request again on each subscription. Form-encoded methods put their parameters in
 * an application/x-www-form-urlencoded body, so the passwords in getLoginPerson and updatePassword
 * travel in the body rather than in the URL, and Retrofit leaves out a Field whose argument is
 * null. getCurrentClassCourseList pages with int curpage and limit. uploadCourseInfo alone takes a
 * RequestBody, so its caller sets both the content and the media type.
 */
public interface UsersHttpService {
    /**
     * Every endpoint path starts with this prefix, so changing it moves all of them at once;
     * because it begins with a slash, Retrofit resolves it against the host of the base URL and
     * drops any path the base URL has.
     */
    String PROJECT = "/wxjy-pxjd-api/suizhou";

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST(PROJECT + "/getLoginPerson")
    Observable<ResponseJson<User>> getLoginPerson(@Field("aac002") String aac002,
                                                  @Field("password") String password);




    /**
     * 获取视频记录信息
     */
    @FormUrlEncoded
    @POST(PROJECT + "/getVideoRecordInfo")
    Observable<ResponseJson<VideoRecordInfoBean>> getVideoRecordInfo(@Field("aac002") String id);

    /**
     * 获取当前正在开课课程
     */
    @FormUrlEncoded
    @POST(PROJECT + "/getCurrentCourse")
    Observable<ResponseJson<CurrentCourseBean>> getCurrentCourse(@Field("aac002") String id);

    /**
     * 获取下次开课课程
     */
    @FormUrlEncoded
    @POST(PROJECT + "/getNextCourse")
    Observable<ResponseJson<CurrentCourseBean>> getNextCourse(@Field("aac002") String id);

    /**
     * 获取当前培训班
     */
    @FormUrlEncoded
    @POST(PROJECT + "/getCurrentClass")
    Observable<ResponseJson<CurrentClassBean>> getCurrentClass(@Field("aac002") String id);

    /**
     * 获取已经结束的历史培训班
     */
    @FormUrlEncoded
    @POST(PROJECT + "/getPastClassList")
    Observable<ResponseJson<List<CurrentClassBean>>> getPastClassList(@Field("aac002") String id);


    /**
     * 获取当前课程信息
     *
     * @param id chb069
     */
    @FormUrlEncoded
    @POST(PROJECT + "/getCurrentCourseDetail")
    Observable<ResponseJson<CurrentCourseInfoBean>> getCurrentCourseDetail(@Field("chb069") String id);

    /**
     * 获取当前课程同学信息
     */
    @FormUrlEncoded
    @POST(PROJECT + "/getStudents")
    Observable<ResponseJson<List<CourseStudentsInfoBean>>> getStudents(@Field("chb069") String chb069);


    /**
     * 获取当前培训班详情
     */
    @FormUrlEncoded
    @POST(PROJECT + "/getCurrentClassDetail")
    Observable<ResponseJson<ClassCourseInfoBean>> getCurrentClassDetail(@Field("chb068") String chb068);

    /**
     * 获取当前培训班课程列表
     */
    @FormUrlEncoded
    @POST(PROJECT + "/getCurrentClassCourseList")
    Observable<ResponseJson<ClassCourseTimeBean>> getCurrentClassCourseList(@Field("chb068") String chb068, @Field("curpage") int curpage, @Field("limit") int limit);

    /**
     * 获取课程学员信息
     */
    @FormUrlEncoded
    @POST(PROJECT + "/getStudentInfoList")
    Observable<ResponseJson<List<CourseStudentsNextBean>>> getStudentInfoList(@Field("chb069") String chb069);


    /**
     * 获取老师信息
     */
    @FormUrlEncoded
    @POST(PROJECT + "/getTeacher")
    Observable<ResponseJson<TeacherBean>> getTeacher(@Field("chb061") String chb061);

    /**
     * 获取培训课程的视频信息
     */
    @FormUrlEncoded
    @POST(PROJECT + "/getTrainingVideoInfo")
    Observable<ResponseJson<List<CourseVideoInfoBean>>> getTrainingVideoInfo(@Field("chb069") String chb069);

    /**
     * 修改登录记录信息
     */
    @FormUrlEncoded
    @POST(PROJECT + "/updateLoginInfo")
    Observable<ResponseJson<String>> updateLoginInfo(@Field("aac002") String aac002,
                                                     @Field("lastloginip") String lastloginip,
                                                     @Field("equipmenttype") String equipmenttype);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST(PROJECT + "/updatePassword")
    Observable<ResponseJson<String>> updatePassword(@Field("aac002") String aac002,
                                                    @Field("password") String password,
                                                    @Field("newPassword") String newPassword);


    /**
     * 退出系统
     */
    @FormUrlEncoded
    @POST(PROJECT + "/quitSystem")
    Observable<ResponseJson<String>> quitSystem(@Field("chb069") String chb069);

    /**
     * 获取培训次数
     */
    @FormUrlEncoded
    @POST(PROJECT + "/getTrainingNum")
    Observable<ResponseJson<String>> getTrainingNum(@Field("chb068") String chb068);

    /**
     * 上传课程信息
     */
    @POST(PROJECT + "/uploadCourseInfo")
    Observable<ResponseJson<String>> uploadCourseInfo(@Body RequestBody requestBody);


    /**
     * 修改视频记录信息
     */
    @FormUrlEncoded
    @POST(PROJECT + "/updateVideoRecordInfo")
    Observable<ResponseJson<String>> updateVideoRecordInfo(@Field("id") String videoId);
}
