/*
 * Checks how ExchangeRecordItemViewModel.transformModel turns a mall exchange order into display
 * values: the title, the virtual flag, the bean text, the status label and the express text. The
 * record helper builds an order with one item, a status, an amount of 12 and fixed express
 * details, then transforms it for a given order type. The tests show that the same status gives
 * different labels for red pocket, virtual and physical orders, and that some type and status
 * pairs give an empty label.
 */
package com.normetix.business.mall.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.normetix.business.mall.model.response.ExchangeOrderListRespModel;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExchangeRecordItemViewModelTest {

    @Before
    public void showAnActivity() {
        // the labels are read through the current activity
        Robolectric.buildActivity(Activity.class).setup();
    }

    /**
     * Every order built here is identical except for its type and status, so any difference in
     * output comes from those two inputs alone.
     */
    private static ExchangeRecordItemViewModel record(int type, String status) {
        ExchangeOrderListRespModel.ExchangeOrderItemModel item = new ExchangeOrderListRespModel.ExchangeOrderItemModel();
        item.setProductItemName("10元话费");
        ExchangeOrderListRespModel.ExchangeOrderModel order = new ExchangeOrderListRespModel.ExchangeOrderModel();
        order.setOrderItemList(Collections.singletonList(item));
        order.setOrderStatus(status);
        // An amount of 12 becomes the bean text "12.0" followed by the unit label, so the amount
        // is shown as a decimal.
        order.setOrderAmount(12);
        order.setExpressCompany("顺丰");
        order.setExpressNumber("SF123");
        return ExchangeRecordItemViewModel.transformModel(type, order);
    }

    @Test
    public void transformedRecordShowsTitleBeansAndStatus() {
        ExchangeRecordItemViewModel redPocket = record(IMallProduct.ORDER_TYPE_RED_POCKET, IMallProduct.ORDER_STATUS_PROCESSING);
        assertEquals("10元话费", redPocket.title);
        // A red pocket order counts as virtual.
        assertTrue(redPocket.isVirtual);
        assertEquals("12.0智农豆", redPocket.getBeans());
        assertEquals("待审核", redPocket.getStatus());
        // An order still being processed shows no express text, even though the express fields are
        // filled.
        assertEquals("", redPocket.getExpressNumber());
    }

    @Test
    public void statusLabelsDependOnTheOrderType() {
        assertEquals("兑换失败", record(IMallProduct.ORDER_TYPE_RED_POCKET, IMallProduct.ORDER_STATUS_REJECTED).getStatus());
        assertEquals("已兑换", record(IMallProduct.ORDER_TYPE_RED_POCKET, IMallProduct.ORDER_STATUS_SEND).getStatus());
        assertEquals("已充值", record(IMallProduct.ORDER_TYPE_VIRTUAL, IMallProduct.ORDER_STATUS_SEND).getStatus());
        // A cancelled virtual order and a failed physical order both get an empty status label.
        assertEquals("", record(IMallProduct.ORDER_TYPE_VIRTUAL, IMallProduct.ORDER_STATUS_CANCELED).getStatus());
        assertEquals("已发货", record(IMallProduct.ORDER_TYPE_OBJECT, IMallProduct.ORDER_STATUS_SEND).getStatus());
        assertEquals("", record(IMallProduct.ORDER_TYPE_OBJECT, IMallProduct.ORDER_STATUS_FAILED).getStatus());
    }

    @Test
    public void onlyASentPhysicalOrderShowsItsExpress() {
        // Express text is the company in square brackets followed directly by the number, and it
        // appears only for a physical order with status SEND.
        assertEquals("[顺丰]SF123", record(IMallProduct.ORDER_TYPE_OBJECT, IMallProduct.ORDER_STATUS_SEND).getExpressNumber());
        assertEquals("", record(IMallProduct.ORDER_TYPE_OBJECT, IMallProduct.ORDER_STATUS_APPROVED).getExpressNumber());
        assertEquals("", record(IMallProduct.ORDER_TYPE_VIRTUAL, IMallProduct.ORDER_STATUS_SEND).getExpressNumber());
    }
}
