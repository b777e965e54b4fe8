/*
 * Checks that each Retrofit service interface obtained from the app component reaches the gateway
 * with its method name and HTTP verb. The test gateway records each call in order as "VERB
 * method". Only the product detail method is answered with data; the other five come back with the
 * gateway's no-method error.
 */
package com.normetix.api.service;

import static org.junit.Assert.assertEquals;

import com.normetix.api.ServerUrlUtil;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.model.BaseRespModel;
import com.normetix.business.mall.model.response.MallProductDetailRespModel;
import com.normetix.gateway.GatewayRule;
import com.normetix.gateway.GatewayServer;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class GatewayServicesTest {
    @Rule
    public GatewayRule gateway = new GatewayRule();

    private static String uri(String method) {
        // Every method in this test is addressed at version 1.0.
        return ServerUrlUtil.getUri(method, "1.0");
    }

    @Test
    public void eachServiceReachesTheGatewayWithItsMethodAndVerb() {
        Retrofit retrofit = NormetixApp.getAppComponent().getRetrofit();
        HashMap<String, Object> body = new HashMap<>();
        body.put("productId", 1);
        // blockingFirst waits for each reply in turn, so the gateway records the calls in array
        // order.
        BaseRespModel[] answers = {
                retrofit.create(MallService.class).loadMallProductDetail(uri(MallService.MALL_PRODUCT_DETAIL), body).blockingFirst(),
                retrofit.create(NewsService.class).newsList(uri(NewsService.NEWS_LIST), "/news", 1, 10).blockingFirst(),
                retrofit.create(ProFarmerService.class).getNGCityList(uri(ProFarmerService.NG_CITY_LIST), 34).blockingFirst(),
                retrofit.create(ServiceSkillService.class).getServiceTargetList(uri(ServiceSkillService.EXPERT_SERVICETARGET_LIST), body).blockingFirst(),
                retrofit.create(ShortVideoService.class).queryCertifyInfo(uri(ShortVideoService.QUERY_CERTIFY_INFO), body).blockingFirst(),
                retrofit.create(StatisticalService.class).getStatisticsInfo(uri(StatisticalService.COURSE_STATISTICS_INFO), body).blockingFirst()};
        // Each entry is the verb, then the method name that the service constant resolves to.
        assertEquals(Arrays.asList("POST exchange.product.info", "POST nytt.news.a.list", "GET declare.city.list",
                "GET expert.serviceTarget.list", "POST official.user.query", "GET course.statistics.info"), gateway.server.calls);
        // the product's exchange options are served and parsed
        MallProductDetailRespModel.Product product = ((MallProductDetailRespModel) answers[0]).content;
        // The product's second exchange option is parsed with price "5" as a string and bean 500
        // as a number.
        assertEquals(1, product.productId);
        assertEquals("5", product.items.get(1).price);
        assertEquals(500, product.items.get(1).bean);
        // signed and delivered: the stand-in serves none of the others, so each answer is its error
        for (BaseRespModel answer : Arrays.asList(answers).subList(1, answers.length)) {
            assertEquals(GatewayServer.CODE_NO_METHOD, answer.getCode());
        }
        // The error message ends with the method name that was not found.
        assertEquals("接口不存在：nytt.news.a.list", answers[1].getMessage());
    }
}
