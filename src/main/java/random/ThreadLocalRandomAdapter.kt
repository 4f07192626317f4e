@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

import kotlin.random.AbstractPlatformRandom

/**
 * 平台兼容随机数生成器实现
 * 
 * 该类继承自AbstractPlatformRandom，提供线程安全的随机数生成实现
 * 使用Java的ThreadLocalRandom实现多线程环境下的随机数生成
 * 
 * 特性：
 * - 线程安全的随机数生成
 * - 每个线程有独立的随机数生成器，避免竞争
 * - 支持多种数据类型的随机数生成
 * - 允许指定随机数范围
 */
class ThreadLocalRandomAdapter: AbstractPlatformRandom() {
    /**
     * 获取底层的Java随机数生成器实现
     * 重写父类方法，返回当前线程的ThreadLocalRandom实例
     * 
     * @return 当前线程的ThreadLocalRandom实例
     * 
     * 注意：ThreadLocalRandom确保每个线程有独立的随机数生成器
     */
    override val impl: Random
        get() = ThreadLocalRandom.current()
    
    /**
     * 生成[0, until)范围内的双精度浮点随机数
     * 
     * @param until 上限值
     * @return [0, until)范围内的双精度浮点随机数
     */
    override fun nextDouble(until: Double): Double =
        ThreadLocalRandom.current().nextDouble(until)

    /**
     * 生成[from, until)范围内的整型随机数
     * 
     * @param from 下限（包含）
     * @param until 上限（不包含）
     * @return [from, until)范围内的整型随机数
     */
    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    /**
     * 生成[0, until)范围内的长整型随机数
     * 
     * @param until 上限值
     * @return [0, until)范围内的长整型随机数
     */
    override fun nextLong(until: Long): Long =
        ThreadLocalRandom.current().nextLong(until)

    /**
     * 生成[from, until)范围内的长整型随机数
     * 
     * @param from 下限（包含）
     * @param until 上限（不包含）
     * @return [from, until)范围内的长整型随机数
     */
    override fun nextLong(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)

}
