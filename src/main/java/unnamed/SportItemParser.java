/*
 * Turns a byte array of flag bits into a list of SportItem objects, one for each type id from 0 to
 * 104 except 2, in ascending id order. parseItems first expands bytes 4 through 17 into per-bit
 * arrays with ByteUtils.toBitArray. It then builds each item by hand from a fixed display name, a
 * type id and one element of those arrays. No state is kept between calls: every call allocates a
 * new list and new items, so the caller owns the result. Bytes 0 to 3 of the array are never read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, so one instance can serve any number of calls, and calls on it cannot affect each
 * other.
 */
public class SportItemParser {

    // Bytes 4..17 hold one flag bit per sport type; the type id equals the bit's position.
    public List parseItems(byte[] data) {
        // A raw List with no type argument, but every element added below is a SportItem, so
        // callers can cast elements to SportItem. Items are appended in ascending type order and
        // never reordered. List position therefore matches the type id only for types 0 and 1;
        // from type 3 on, the position is the type minus one, because type 2 has no entry. For
        // example, type 104 sits at position 103, the last of 104 elements.
        List itemList = new ArrayList();

        // Reading data[4] through data[17] needs data.length of at least 18. A shorter array
        // throws ArrayIndexOutOfBoundsException before any item is built, and a null array throws
        // NullPointerException here. Array bArrK comes from data[K+3], so its element i answers
        // for type (K-1)*8 + i. Each returned array is indexed from 0 up to 7 below, so toBitArray
        // must return at least eight elements for every byte it is given.
        byte[] bArr1 = ByteUtils.toBitArray(data[4]);
        byte[] bArr2 = ByteUtils.toBitArray(data[5]);
        byte[] bArr3 = ByteUtils.toBitArray(data[6]);
        byte[] bArr4 = ByteUtils.toBitArray(data[7]);
        byte[] bArr5 = ByteUtils.toBitArray(data[8]);
        byte[] bArr6 = ByteUtils.toBitArray(data[9]);
        byte[] bArr7 = ByteUtils.toBitArray(data[10]);
        byte[] bArr8 = ByteUtils.toBitArray(data[11]);
        byte[] bArr9 = ByteUtils.toBitArray(data[12]);
        byte[] bArr10 = ByteUtils.toBitArray(data[13]);
        byte[] bArr11 = ByteUtils.toBitArray(data[14]);
        byte[] bArr12 = ByteUtils.toBitArray(data[15]);
        byte[] bArr13 = ByteUtils.toBitArray(data[16]);
        // Only element 0 of bArr14 is read further down; elements 1 to 7 of data[17] are expanded
        // but never turned into items.
        byte[] bArr14 = ByteUtils.toBitArray(data[17]);

        // Items built from bArr1, which comes from data[4]: elements 0, 1 and 3 to 7 give types 0,
        // 1 and 3 to 7. Element 2 is never read, so no item with type 2 is produced whatever that
        // bit holds.
        SportItem itemW1 = new SportItem();
        // Display names are fixed literals chosen per type; nothing in the input affects them,
        // only the supported flag.
        itemW1.setName("步行");
        itemW1.setType(0);
        // A flag counts as supported only when the element equals exactly 1; any other value,
        // including 0, gives false. The item is added to the list either way, so the list length
        // never depends on the flags.
        itemW1.setSupported(bArr1[0] == 1);
        itemList.add(itemW1);

        SportItem itemR1 = new SportItem();
        itemR1.setName("跑步");
        itemR1.setType(1);
        itemR1.setSupported(bArr1[1] == 1);
        itemList.add(itemR1);

        SportItem itemQX = new SportItem();
        itemQX.setName("骑行");
        // Type 3 follows type 1 directly, so the type id is not a running counter. When inserting
        // or moving an item, keep each setType value matched with the array and element that its
        // setSupported line reads.
        itemQX.setType(3);
        itemQX.setSupported(bArr1[3] == 1);
        itemList.add(itemQX);

        SportItem itemSNPB = new SportItem();
        itemSNPB.setName("室内跑步");
        itemSNPB.setType(4);
        itemSNPB.setSupported(bArr1[4] == 1);
        itemList.add(itemSNPB);

        SportItem itemZYXL = new SportItem();
        itemZYXL.setName("自由训练");
        itemZYXL.setType(5);
        itemZYXL.setSupported(bArr1[5] == 1);
        itemList.add(itemZYXL);

        SportItem itemZQ = new SportItem();
        itemZQ.setName("足球");
        itemZQ.setType(6);
        itemZQ.setSupported(bArr1[6] == 1);
        itemList.add(itemZQ);

        SportItem itemLQ = new SportItem();
        itemLQ.setName("篮球");
        itemLQ.setType(7);
        itemLQ.setSupported(bArr1[7] == 1);
        itemList.add(itemLQ);

        // bArr2, taken from data[5], covers types 8 to 15. Type t here reads element t - 8, so
        // type 8 reads element 0 and type 15 reads element 7.
        SportItem itemYMQ = new SportItem();
        itemYMQ.setName("羽毛球");
        itemYMQ.setType(8);
        itemYMQ.setSupported(bArr2[0] == 1);
        itemList.add(itemYMQ);

        SportItem tiaosheng = new SportItem();
        tiaosheng.setName("跳绳");
        tiaosheng.setType(9);
        tiaosheng.setSupported(bArr2[1] == 1);
        itemList.add(tiaosheng);

        SportItem item6 = new SportItem();
        item6.setName("俯卧撑");
        item6.setType(10);
        item6.setSupported(bArr2[2] == 1);
        itemList.add(item6);

        SportItem item7 = new SportItem();
        item7.setName("仰卧起坐");
        item7.setType(11);
        item7.setSupported(bArr2[3] == 1);
        itemList.add(item7);

        SportItem item8 = new SportItem();
        item8.setName("登山");
        item8.setType(12);
        item8.setSupported(bArr2[4] == 1);
        itemList.add(item8);

        SportItem item9 = new SportItem();
        item9.setName("网球");
        item9.setType(13);
        item9.setSupported(bArr2[5] == 1);
        itemList.add(item9);

        SportItem item10 = new SportItem();
        item10.setName("高强度训练");
        item10.setType(14);
        item10.setSupported(bArr2[6] == 1);
        itemList.add(item10);

        SportItem item11 = new SportItem();
        item11.setName("室内骑行");
        item11.setType(15);
        item11.setSupported(bArr2[7] == 1);
        itemList.add(item11);

        // bArr3, from data[6], covers types 16 to 23. For example, type 20 reads element 20 - 16 =
        // 4, matching the setSupported call in that block.
        SportItem item12 = new SportItem();
        item12.setName("健身");
        item12.setType(16);
        item12.setSupported(bArr3[0] == 1);
        itemList.add(item12);

        SportItem item13 = new SportItem();
        item13.setName("橄榄球");
        item13.setType(17);
        item13.setSupported(bArr3[1] == 1);
        itemList.add(item13);

        SportItem item14 = new SportItem();
        item14.setName("高尔夫球");
        item14.setType(18);
        item14.setSupported(bArr3[2] == 1);
        itemList.add(item14);

        SportItem item15 = new SportItem();
        item15.setName("动感单车");
        item15.setType(19);
        item15.setSupported(bArr3[3] == 1);
        itemList.add(item15);

        SportItem item16 = new SportItem();
        item16.setName("举重");
        item16.setType(20);
        item16.setSupported(bArr3[4] == 1);
        itemList.add(item16);

        SportItem item17 = new SportItem();
        item17.setName("轮滑");
        item17.setType(21);
        item17.setSupported(bArr3[5] == 1);
        itemList.add(item17);

        SportItem item18 = new SportItem();
        item18.setName("跳舞");
        item18.setType(22);
        item18.setSupported(bArr3[6] == 1);
        itemList.add(item18);

        SportItem item19 = new SportItem();
        item19.setName("瑜伽");
        item19.setType(23);
        item19.setSupported(bArr3[7] == 1);
        itemList.add(item19);

        // bArr4, from data[7], covers types 24 to 31, with type t reading element t - 24.
        SportItem item20 = new SportItem();
        item20.setName("室内步行");
        item20.setType(24);
        item20.setSupported(bArr4[0] == 1);
        itemList.add(item20);

        SportItem item21 = new SportItem();
        item21.setName("徒步");
        item21.setType(25);
        item21.setSupported(bArr4[1] == 1);
        itemList.add(item21);

        SportItem item22 = new SportItem();
        item22.setName("棒球");
        item22.setType(26);
        item22.setSupported(bArr4[2] == 1);
        itemList.add(item22);

        SportItem item23 = new SportItem();
        item23.setName("滑板");
        item23.setType(27);
        item23.setSupported(bArr4[3] == 1);
        itemList.add(item23);

        SportItem item24 = new SportItem();
        item24.setName("冰球");
        item24.setType(28);
        item24.setSupported(bArr4[4] == 1);
        itemList.add(item24);

        SportItem item25 = new SportItem();
        item25.setName("滑雪");
        item25.setType(29);
        item25.setSupported(bArr4[5] == 1);
        itemList.add(item25);

        SportItem item26 = new SportItem();
        item26.setName("赛车");
        item26.setType(30);
        item26.setSupported(bArr4[6] == 1);
        itemList.add(item26);

        SportItem item27 = new SportItem();
        item27.setName("健走");
        item27.setType(31);
        item27.setSupported(bArr4[7] == 1);
        itemList.add(item27);

        // bArr5, from data[8], covers types 32 to 39. Worked case for type 39: the byte offset is
        // 8 - 4 = 4, so the base type is 4*8 = 32, and 39 - 32 = 7 selects bArr5[7].
        SportItem item28 = new SportItem();
        item28.setName("椭圆机");
        item28.setType(32);
        item28.setSupported(bArr5[0] == 1);
        itemList.add(item28);

        SportItem item29 = new SportItem();
        item29.setName("力量训练");
        item29.setType(33);
        item29.setSupported(bArr5[1] == 1);
        itemList.add(item29);

        SportItem item30 = new SportItem();
        item30.setName("划船机");
        item30.setType(34);
        item30.setSupported(bArr5[2] == 1);
        itemList.add(item30);

        SportItem item31 = new SportItem();
        item31.setName("平板支撑");
        item31.setType(35);
        item31.setSupported(bArr5[3] == 1);
        itemList.add(item31);

        SportItem item32 = new SportItem();
        item32.setName("开合跳");
        item32.setType(36);
        item32.setSupported(bArr5[4] == 1);
        itemList.add(item32);

        SportItem item33 = new SportItem();
        item33.setName("波比跳");
        item33.setType(37);
        item33.setSupported(bArr5[5] == 1);
        itemList.add(item33);

        SportItem item34 = new SportItem();
        item34.setName("深蹲");
        item34.setType(38);
        item34.setSupported(bArr5[6] == 1);
        itemList.add(item34);

        SportItem item35 = new SportItem();
        item35.setName("高抬腿运动");
        item35.setType(39);
        item35.setSupported(bArr5[7] == 1);
        itemList.add(item35);

        // bArr6, from data[9], covers types 40 to 47. Type 40 is the lowest bit of that byte, read
        // from element 0.
        SportItem item36 = new SportItem();
        item36.setName("臂力训练");
        item36.setType(40);
        item36.setSupported(bArr6[0] == 1);
        itemList.add(item36);

        SportItem item37 = new SportItem();
        item37.setName("腿部训练");
        item37.setType(41);
        item37.setSupported(bArr6[1] == 1);
        itemList.add(item37);

        SportItem item38 = new SportItem();
        item38.setName("踏步机");
        item38.setType(42);
        item38.setSupported(bArr6[2] == 1);
        itemList.add(item38);

        SportItem item39 = new SportItem();
        item39.setName("漫步器");
        item39.setType(43);
        item39.setSupported(bArr6[3] == 1);
        itemList.add(item39);

        SportItem item40 = new SportItem();
        item40.setName("健身操");
        item40.setType(44);
        item40.setSupported(bArr6[4] == 1);
        itemList.add(item40);

        SportItem item41 = new SportItem();
        item41.setName("团体操");
        item41.setType(45);
        item41.setSupported(bArr6[5] == 1);
        itemList.add(item41);

        SportItem item42 = new SportItem();
        item42.setName("普拉提");
        item42.setType(46);
        item42.setSupported(bArr6[6] == 1);
        itemList.add(item42);

        SportItem item43 = new SportItem();
        item43.setName("Cross fit");
        item43.setType(47);
        item43.setSupported(bArr6[7] == 1);
        itemList.add(item43);

        // bArr7, from data[10], covers types 48 to 55, with type t reading element t - 48.
        SportItem item44 = new SportItem();
        item44.setName("功能性训练");
        item44.setType(48);
        item44.setSupported(bArr7[0] == 1);
        itemList.add(item44);

        SportItem item45 = new SportItem();
        item45.setName("体能训练");
        item45.setType(49);
        item45.setSupported(bArr7[1] == 1);
        itemList.add(item45);

        SportItem item46 = new SportItem();
        item46.setName("跆拳道");
        item46.setType(50);
        item46.setSupported(bArr7[2] == 1);
        itemList.add(item46);

        SportItem item47 = new SportItem();
        item47.setName("拳击");
        item47.setType(51);
        item47.setSupported(bArr7[3] == 1);
        itemList.add(item47);

        SportItem item48 = new SportItem();
        item48.setName("自由搏击");
        item48.setType(52);
        item48.setSupported(bArr7[4] == 1);
        itemList.add(item48);

        SportItem item49 = new SportItem();
        item49.setName("空手道");
        item49.setType(53);
        item49.setSupported(bArr7[5] == 1);
        itemList.add(item49);

        SportItem item50 = new SportItem();
        item50.setName("击剑");
        item50.setType(54);
        item50.setSupported(bArr7[6] == 1);
        itemList.add(item50);

        SportItem item51 = new SportItem();
        item51.setName("核心训练");
        item51.setType(55);
        item51.setSupported(bArr7[7] == 1);
        itemList.add(item51);

        // bArr8, from data[11], covers types 56 to 63. Type 63 uses element 7, the last element of
        // that array.
        SportItem item52 = new SportItem();
        item52.setName("搏击操");
        item52.setType(56);
        item52.setSupported(bArr8[0] == 1);
        itemList.add(item52);

        SportItem item53 = new SportItem();
        item53.setName("剑道");
        item53.setType(57);
        item53.setSupported(bArr8[1] == 1);
        itemList.add(item53);

        SportItem item54 = new SportItem();
        item54.setName("单杠");
        item54.setType(58);
        item54.setSupported(bArr8[2] == 1);
        itemList.add(item54);

        SportItem item55 = new SportItem();
        item55.setName("双杠");
        item55.setType(59);
        item55.setSupported(bArr8[3] == 1);
        itemList.add(item55);

        SportItem item56 = new SportItem();
        item56.setName("肚皮舞");
        item56.setType(60);
        item56.setSupported(bArr8[4] == 1);
        itemList.add(item56);

        SportItem item57 = new SportItem();
        item57.setName("爵士舞");
        item57.setType(61);
        item57.setSupported(bArr8[5] == 1);
        itemList.add(item57);

        SportItem item58 = new SportItem();
        item58.setName("拉丁舞");
        item58.setType(62);
        item58.setSupported(bArr8[6] == 1);
        itemList.add(item58);

        SportItem item59 = new SportItem();
        item59.setName("芭蕾");
        item59.setType(63);
        item59.setSupported(bArr8[7] == 1);
        itemList.add(item59);

        // bArr9, from data[12], covers types 64 to 71. Worked case: (12 - 4)*8 + 0 = 64, so type
        // 64 reads element 0.
        SportItem item60 = new SportItem();
        item60.setName("街舞");
        item60.setType(64);
        item60.setSupported(bArr9[0] == 1);
        itemList.add(item60);

        SportItem item61 = new SportItem();
        item61.setName("广场舞");
        item61.setType(65);
        item61.setSupported(bArr9[1] == 1);
        itemList.add(item61);

        SportItem item62 = new SportItem();
        item62.setName("武术");
        item62.setType(66);
        item62.setSupported(bArr9[2] == 1);
        itemList.add(item62);

        SportItem item63 = new SportItem();
        item63.setName("太极拳");
        item63.setType(67);
        item63.setSupported(bArr9[3] == 1);
        itemList.add(item63);

        SportItem item64 = new SportItem();
        item64.setName("呼啦圈");
        item64.setType(68);
        item64.setSupported(bArr9[4] == 1);
        itemList.add(item64);

        SportItem item65 = new SportItem();
        item65.setName("飞盘");
        item65.setType(69);
        item65.setSupported(bArr9[5] == 1);
        itemList.add(item65);

        SportItem item66 = new SportItem();
        item66.setName("飞镖");
        item66.setType(70);
        item66.setSupported(bArr9[6] == 1);
        itemList.add(item66);

        SportItem item67 = new SportItem();
        item67.setName("射箭");
        item67.setType(71);
        item67.setSupported(bArr9[7] == 1);
        itemList.add(item67);

        // bArr10, from data[13], covers types 72 to 79, with type t reading element t - 72.
        SportItem item68 = new SportItem();
        item68.setName("骑马");
        item68.setType(72);
        item68.setSupported(bArr10[0] == 1);
        itemList.add(item68);

        SportItem item69 = new SportItem();
        item69.setName("对战游戏");
        item69.setType(73);
        item69.setSupported(bArr10[1] == 1);
        itemList.add(item69);

        SportItem item70 = new SportItem();
        item70.setName("放风筝");
        item70.setType(74);
        item70.setSupported(bArr10[2] == 1);
        itemList.add(item70);

        SportItem item71 = new SportItem();
        item71.setName("拔河");
        item71.setType(75);
        item71.setSupported(bArr10[3] == 1);
        itemList.add(item71);

        SportItem item72 = new SportItem();
        item72.setName("秋千");
        item72.setType(76);
        item72.setSupported(bArr10[4] == 1);
        itemList.add(item72);

        SportItem item73 = new SportItem();
        item73.setName("爬楼");
        item73.setType(77);
        item73.setSupported(bArr10[5] == 1);
        itemList.add(item73);

        SportItem item74 = new SportItem();
        item74.setName("障碍赛");
        item74.setType(78);
        item74.setSupported(bArr10[6] == 1);
        itemList.add(item74);

        SportItem item75 = new SportItem();
        item75.setName("钓鱼");
        item75.setType(79);
        item75.setSupported(bArr10[7] == 1);
        itemList.add(item75);

        // bArr11, from data[14], covers types 80 to 87. For example, type 83 reads element 83 - 80
        // = 3.
        SportItem item76 = new SportItem();
        item76.setName("乒乓球");
        item76.setType(80);
        item76.setSupported(bArr11[0] == 1);
        itemList.add(item76);

        SportItem item77 = new SportItem();
        item77.setName("台球");
        item77.setType(81);
        item77.setSupported(bArr11[1] == 1);
        itemList.add(item77);

        SportItem item78 = new SportItem();
        item78.setName("保龄球");
        item78.setType(82);
        item78.setSupported(bArr11[2] == 1);
        itemList.add(item78);

        SportItem item79 = new SportItem();
        item79.setName("排球");
        item79.setType(83);
        item79.setSupported(bArr11[3] == 1);
        itemList.add(item79);

        SportItem item80 = new SportItem();
        item80.setName("毽球");
        item80.setType(84);
        item80.setSupported(bArr11[4] == 1);
        itemList.add(item80);

        SportItem item81 = new SportItem();
        item81.setName("手球");
        item81.setType(85);
        item81.setSupported(bArr11[5] == 1);
        itemList.add(item81);

        SportItem item82 = new SportItem();
        item82.setName("垒球");
        item82.setType(86);
        item82.setSupported(bArr11[6] == 1);
        itemList.add(item82);

        SportItem item83 = new SportItem();
        item83.setName("板球");
        item83.setType(87);
        item83.setSupported(bArr11[7] == 1);
        itemList.add(item83);

        // bArr12, from data[15], covers types 88 to 95, with type t reading element t - 88.
        SportItem item84 = new SportItem();
        item84.setName("沙滩足球");
        item84.setType(88);
        item84.setSupported(bArr12[0] == 1);
        itemList.add(item84);

        SportItem item85 = new SportItem();
        item85.setName("门球");
        item85.setType(89);
        item85.setSupported(bArr12[1] == 1);
        itemList.add(item85);

        SportItem item86 = new SportItem();
        item86.setName("曲棍球");
        item86.setType(90);
        item86.setSupported(bArr12[2] == 1);
        itemList.add(item86);

        SportItem item87 = new SportItem();
        item87.setName("壁球");
        item87.setType(91);
        item87.setSupported(bArr12[3] == 1);
        itemList.add(item87);

        SportItem item88 = new SportItem();
        item88.setName("藤球");
        item88.setType(92);
        item88.setSupported(bArr12[4] == 1);
        itemList.add(item88);

        SportItem item89 = new SportItem();
        item89.setName("躲避球");
        item89.setType(93);
        item89.setSupported(bArr12[5] == 1);
        itemList.add(item89);

        SportItem item90 = new SportItem();
        item90.setName("滑冰");
        item90.setType(94);
        item90.setSupported(bArr12[6] == 1);
        itemList.add(item90);

        SportItem item91 = new SportItem();
        item91.setName("冰壶");
        item91.setType(95);
        item91.setSupported(bArr12[7] == 1);
        itemList.add(item91);

        // bArr13, from data[16], covers types 96 to 103. Type 103 reads element 7, which fills out
        // this byte.
        SportItem item92 = new SportItem();
        item92.setName("雪车");
        item92.setType(96);
        item92.setSupported(bArr13[0] == 1);
        itemList.add(item92);

        SportItem item93 = new SportItem();
        item93.setName("雪橇");
        item93.setType(97);
        item93.setSupported(bArr13[1] == 1);
        itemList.add(item93);

        SportItem item94 = new SportItem();
        item94.setName("冬季两项");
        item94.setType(98);
        item94.setSupported(bArr13[2] == 1);
        itemList.add(item94);

        SportItem item95 = new SportItem();
        item95.setName("攀岩");
        item95.setType(99);
        item95.setSupported(bArr13[3] == 1);
        itemList.add(item95);

        SportItem item96 = new SportItem();
        item96.setName("蹦极");
        item96.setType(100);
        item96.setSupported(bArr13[4] == 1);
        itemList.add(item96);

        SportItem item97 = new SportItem();
        item97.setName("跑酷");
        item97.setType(101);
        item97.setSupported(bArr13[5] == 1);
        itemList.add(item97);

        SportItem item98 = new SportItem();
        item98.setName("BMX");
        item98.setType(102);
        item98.setSupported(bArr13[6] == 1);
        itemList.add(item98);

        SportItem item99 = new SportItem();
        item99.setName("定向越野");
        item99.setType(103);
        item99.setSupported(bArr13[7] == 1);
        itemList.add(item99);

        // The only item taken from bArr14 (data[17]): type 104 = (17 - 4)*8 + 0, so it reads
        // element 0. Another type added after it would, by the same rule, read bArr14[1] for type
        // 105.
        SportItem item100 = new SportItem();
        item100.setName("跳伞");
        item100.setType(104);
        item100.setSupported(bArr14[0] == 1);
        itemList.add(item100);

        // Holds 104 items: the 105 ids from 0 to 104, minus type 2. The list is a fresh ArrayList,
        // so the caller may add to it or change it without touching any other call's result.
        return itemList;
    }
}
