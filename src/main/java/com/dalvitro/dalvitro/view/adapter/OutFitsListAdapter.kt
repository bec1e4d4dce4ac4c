/*
 * Binds outfit entries to rows of a load-more list. Each row shows a pager of the outfit's images
 * with a page counter, the outfit name, a combined like count, and up to three product slots.
 * Binding writes back into the model: it stores the current pager page in selectNumber, makes each
 * product's first variant its selection when none is set, and flips the like state. Later taps
 * read that stored state. Buy, buy-all and share taps go out through OnButtonClickListener, and
 * product slots open ProductActivity. Like taps either send a logged-out user to a login screen,
 * or change the model, rebind the list and call setLike to send a like or unlike request.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ShopItemOutfitsListBinding
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.LoginActivity
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.entity.OutfitsProductModle
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.ShopthisOutfitModule
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OutFitsListAdapter : BaseLinerLoadMoreAdapter<OutfitsProductModle.ResultBean>() {

    /**
     * Receives the buy, buy-all and share taps. Every click handler reads it with !!, so it must
     * be assigned before the user can tap a row, or the tap throws a NullPointerException.
     */
    var onButtonClickListener: OnButtonClickListener? = null

    public override fun onCreateItemViewHolder(context: Context?, inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // Passing false for attachToParent lets RecyclerView add the row itself. The parent is
        // passed only so the root view's layout params resolve against it.
        val binding = ShopItemOutfitsListBinding.inflate(inflater, parent, false)
        return OrderListViewHolder(binding)
    }

    /**
     * onCreateItemViewHolder only ever creates an OrderListViewHolder, so this cast holds for
     * every row the adapter binds.
     */
    public override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OrderListViewHolder).bind(position)
    }

    /**
     * Declared inner so it can reach the adapter's listener, notifyDataSetChanged and setLike.
     * Each bind sets every view and listener again, because a recycled holder still carries those
     * of the row it showed before.
     */
    private inner class OrderListViewHolder(var binding: ShopItemOutfitsListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {

            val bean = data[position]
            // Gallery case: the outfit has extra images besides its main pcImage.
            if (bean.collection.pcImages != null && bean.collection.pcImages.size > 0) {
                // the main image goes first, followed by the extra images
                val images: ArrayList<String> = ArrayList<String>(bean.collection.pcImages)
                images.add(0, bean.collection.pcImage)
                val adapter = OutfitsViewPageAdapter(context, images)
                binding.viewPagerout.adapter = adapter
                // The counter is selectNumber, a string kept on the model, over the page count.
                // With 3 extra images there are 4 pages, so a stored "2" reads "2/4".
                binding.tvSelect.text = bean.collection.selectNumber + "/" + images.size
                // setOnPageChangeListener keeps one listener only, so this call replaces the one
                // left by the row this holder showed before.
                binding.viewPagerout.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    // i is the index of the first page visible while the pager moves, so the
                    // counter follows the drag: at index 1 of 4 pages it becomes "2/4". The value
                    // is written back to the model, so a later bind shows the same number.
                    override fun onPageScrolled(i: Int, v: Float, i1: Int) {
                        bean.collection.selectNumber = "" + (i + 1)
                        binding.tvSelect.text = bean.collection.selectNumber + "/" + images.size
                    }

                    override fun onPageSelected(i: Int) {}
                    override fun onPageScrollStateChanged(i: Int) {}
                })
            }else{
                // With no extra images the pager holds only the main image, so the counter reads
                // selectNumber over 1.
                val images: java.util.ArrayList<String> = arrayListOf(bean.collection.pcImage)
                val adapter = OutfitsViewPageAdapter(context, images)
                binding.viewPagerout.adapter = adapter
                binding.tvSelect.text = bean.collection.selectNumber + "/" + images.size
                binding.viewPagerout.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(i: Int, v: Float, i1: Int) {
                        bean.collection.selectNumber = "" + (i + 1)
                        binding.tvSelect.text = bean.collection.selectNumber + "/" + images.size
                    }

                    override fun onPageSelected(i: Int) {}
                    override fun onPageScrollStateChanged(i: Int) {}
                })
            }
            binding.imgShare.setOnClickListener {
                // The share string is a fixed address with the main image URL appended as its
                // imgUrl query value. The listener decides how to share it.
                onButtonClickListener!!.onShare("https://www.shop.example/i/outfits?imgUrl=" + bean.collection.pcImage)
            }
            binding.tvName.setText(bean.collection.name)
            // The shown count is the sum of two counters: a likeNum of 10 and an instagramLikeNum
            // of 5 show "15". A like tap below changes only likeNum.
            binding.tvGood.setText("" + (bean.collection.likeNum + bean.collection.instagramLikeNum))
            // The text colour and the icon show whether the current user has liked this outfit.
            if (bean.isLiked) {
                binding.tvGood.setTextColor(context!!.resources.getColor(R.color.colorAccent))
                binding.ivGood.setImageResource(R.drawable.img_likenum_true)
            } else {
                binding.tvGood.setTextColor(context!!.resources.getColor(R.color.color_666666))
                binding.ivGood.setImageResource(R.drawable.img_likenum_flase)
            }
            // Buy-all gathers the selected variant id of each product. These selections are filled
            // in further down in this same bind, before any tap can happen, so the !! on
            // variantSlelect holds for products bound here.
            binding.tvShop.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val shopthisOutfit = ArrayList<ShopthisOutfitModule>()
                    // Only product counts 1, 2 and 3 are matched. With zero or more than three
                    // products, none of these blocks runs and an empty list goes to onBuyAll.
                    if (bean.products.size == 1) {
                        val shopthisOutfit01 = ShopthisOutfitModule()
                        shopthisOutfit01.variantId = (bean.products[0] as ProductEntity).variantSlelect!!.id
                        // Every entry is sent with quantity 0. What that value means is decided by
                        // the listener.
                        shopthisOutfit01.quantity = 0
                        shopthisOutfit.add(shopthisOutfit01)
                    }
                    if (bean.products.size == 2) {
                        val shopthisOutfit01 = ShopthisOutfitModule()
                        shopthisOutfit01.variantId = (bean.products[0] as ProductEntity).variantSlelect!!.id
                        shopthisOutfit01.quantity = 0
                        val shopthisOutfit02 = ShopthisOutfitModule()
                        shopthisOutfit02.variantId = (bean.products[1] as ProductEntity).variantSlelect!!.id
                        shopthisOutfit02.quantity = 0
                        shopthisOutfit.add(shopthisOutfit01)
                        shopthisOutfit.add(shopthisOutfit02)
                    }
                    if (bean.products.size == 3) {
                        val shopthisOutfit01 = ShopthisOutfitModule()
                        val shopthisOutfit02 = ShopthisOutfitModule()
                        val shopthisOutfit03 = ShopthisOutfitModule()
                        shopthisOutfit01.variantId = (bean.products[0] as ProductEntity).variantSlelect!!.id
                        shopthisOutfit01.quantity = 0
                        shopthisOutfit02.variantId = (bean.products[1] as ProductEntity).variantSlelect!!.id
                        shopthisOutfit02.quantity = 0
                        shopthisOutfit03.variantId = (bean.products[2] as ProductEntity).variantSlelect!!.id
                        shopthisOutfit03.quantity = 0
                        shopthisOutfit.add(shopthisOutfit01)
                        shopthisOutfit.add(shopthisOutfit02)
                        shopthisOutfit.add(shopthisOutfit03)
                    }
                    onButtonClickListener!!.onBuyAll(shopthisOutfit)
                }

            })
            binding.linerLike.setOnClickListener {
                // A logged-out user is sent to a login screen, and the like state and count stay
                // unchanged.
                if (!BaseApplication.mSession.hasLogin()) {
                    // The login screen depends on the running app's package name: one specific
                    // package opens LoginActivity and every other package opens
                    // LoginBtfeelActivity.
                    if (context!!.packageName == "com.geeko.ivrose") {
                        val intent = Intent(context, LoginActivity::class.java)
                        context!!.startActivity(intent)
                    } else {
                        val intent = Intent(context, LoginBtfeelActivity::class.java)
                        context!!.startActivity(intent)
                    }
                } else {
                    // has login
                    var flag = false
                    // The model changes before the request goes out. For example, a liked outfit
                    // with likeNum 10 becomes unliked with likeNum 9, and the request follows.
                    if (bean.isLiked) {
                        bean.collection.likeNum -= 1
                        bean.isLiked = false
                    } else {
                        bean.isLiked = true
                        bean.collection.likeNum += 1
                        flag = true
                    }
                    // notifyDataSetChanged rebinds every visible row, so this row redraws its
                    // count, colour and icon from the changed model.
                    notifyDataSetChanged()
                    // The request is asynchronous and setLike ignores its result, so the row keeps
                    // the local state whatever the server answers.
                    setLike(flag, bean.collection.id, context)
                }
            }
            // There are three fixed product slot views. Slots past the product count are set
            // INVISIBLE rather than GONE, so they keep their space and every row has the same
            // layout.
            if (bean.products.size == 1) {
                binding.lineProdcut01.visibility = View.VISIBLE
                binding.lineProdcut02.visibility = View.INVISIBLE
                binding.lineProdcut03.visibility = View.INVISIBLE
                // Each product entry is cast to ProductEntity, so an entry of any other type
                // throws ClassCastException here.
                val productsBean01 = bean.products!![0] as ProductEntity
                // First bind of this product: no variant is selected yet, so variants[0] becomes
                // the selection and is stored on the model, where later binds and buy-all read it.
                // This step needs a non-empty variants list; an empty one throws on the index.
                if (productsBean01.variantSlelect == null) {
                    productsBean01.variantSlelect = productsBean01.variants!![0]!!
                    // Image and price come from the first variant, the one just stored as the
                    // selection.
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrl(productsBean01!!.variants[0]!!.image)).into(binding.iv01)
                    binding.tv01.setText(productsBean01.variants[0]!!.price.toString())
                    // Every branch of this chain sets the same add_to_bag text, so the button
                    // label is the same whatever size or colour data the product has.
                    if (productsBean01.allVariantSize() != null && productsBean01.allVariantColorImage() != null) {
                        binding.tvColorSize01.setText(R.string.add_to_bag)
                    } else if (productsBean01.allVariantSize() != null) {
                        binding.tvColorSize01.setText(R.string.add_to_bag)
                    } else {
                        binding.tvColorSize01.setText(R.string.add_to_bag)
                    }
                } else {
                    // On later binds the slot shows whichever variant is stored as selected: its
                    // image, its price and the same add_to_bag label.
                    val variantSlelect: VariantEntity = productsBean01.variantSlelect!!
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrl(variantSlelect!!.image)).into(binding.iv01)
                    binding.tv01.setText(variantSlelect!!.price.toString())
                    if (variantSlelect.size != null && variantSlelect.color != null) {
                        binding.tvColorSize01.setText(R.string.add_to_bag)
                    } else if (variantSlelect.size != null) {
                        binding.tvColorSize01.setText(R.string.add_to_bag)
                    } else {
                        binding.tvColorSize01.setText(R.string.add_to_bag)
                    }
                }
                binding.lineProdcut01.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // A tap anywhere on the slot opens the product page for this product's id,
                        // using the Intent that ProductActivity.navigator builds.
                        val intent = ProductActivity.navigator(context!!, productsBean01.id)
                        context?.startActivity(intent)
                    }

                })
                binding.tvColorSize01.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // onBuy receives the whole product. Its variantSlelect has been set by the
                        // time the tap can happen.
                        onButtonClickListener!!.onBuy(productsBean01)
                    }

                })
            } else if (bean.products.size == 2) {
                // Two products: slots 1 and 2 are shown and slot 3 is hidden.
                binding.lineProdcut01.visibility = View.VISIBLE
                binding.lineProdcut02.visibility = View.VISIBLE
                binding.lineProdcut03.visibility = View.INVISIBLE
                // The first product fills slot 1 exactly as in the one-product case.
                val productsBean01 = bean.products!![0] as ProductEntity
                if (productsBean01.variantSlelect == null) {
                    productsBean01!!.variantSlelect = productsBean01.variants!![0]!!
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrl(productsBean01.variants[0]!!.image)).into(binding.iv01)
                    binding.tv01.setText(productsBean01.variants[0]!!.price.toString())
                    if (productsBean01.allVariantSize() != null && productsBean01.allVariantColorImage() != null) {
                        binding.tvColorSize01.setText(R.string.add_to_bag)
                    } else if (productsBean01.allVariantSize() != null) {
                        binding.tvColorSize01.setText(R.string.add_to_bag)
                    } else {
                        binding.tvColorSize01.setText(R.string.add_to_bag)
                    }
                } else {
                    val variantSlelect: VariantEntity = productsBean01.variantSlelect!!
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrl(variantSlelect!!.image)).into(binding.iv01)
                    binding.tv01.setText(variantSlelect.price.toString())
                    if (variantSlelect.size != null && variantSlelect.color != null) {
                        binding.tvColorSize01.setText(R.string.add_to_bag)
                    } else if (variantSlelect.size != null) {
                        binding.tvColorSize01.setText(R.string.add_to_bag)
                    } else {
                        binding.tvColorSize01.setText(R.string.add_to_bag)
                    }
                }
                // These lambda listeners do the same as the object-expression listeners used in
                // the other cases.
                binding.lineProdcut01.setOnClickListener {
                    val intent = ProductActivity.navigator(context!!, productsBean01.id)
                    context?.startActivity(intent)
                }
                binding.tvColorSize01.setOnClickListener {
                    onButtonClickListener!!.onBuy(productsBean01)
                }


                // The second product fills the views ending in 02 in the same way: the first
                // variant is made the selection if none is set, then its image, price and button
                // are bound.
                val productsBean02 = bean.products!![1] as ProductEntity
                if (productsBean02.variantSlelect == null) {
                    productsBean02.variantSlelect = productsBean02.variants!![0]!!
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrl(productsBean02.variants[0]!!.image)).into(binding.iv02)
                    binding.tv02.setText(productsBean02.variants[0]!!.price.toString())
                    if (productsBean02.allVariantSize() != null && productsBean01.allVariantColorImage() != null) {
                        binding.tvColorSize02.setText(R.string.add_to_bag)
                    } else if (productsBean02.allVariantSize() != null) {
                        binding.tvColorSize02.setText(R.string.add_to_bag)
                    } else {
                        binding.tvColorSize02.setText(R.string.add_to_bag)
                    }
                } else {
                    val variantSlelect: VariantEntity = productsBean02.variantSlelect!!
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrl(variantSlelect!!.image)).into(binding.iv02)
                    binding.tv02.setText(variantSlelect!!.price.toString())
                    if (variantSlelect.size != null && variantSlelect.color != null) {
                        binding.tvColorSize02.setText(R.string.add_to_bag)
                    } else if (variantSlelect.size != null) {
                        binding.tvColorSize02.setText(R.string.add_to_bag)
                    } else {
                        binding.tvColorSize02.setText(R.string.add_to_bag)
                    }
                }
                binding.lineProdcut02.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val intent = ProductActivity.navigator(context!!, productsBean02.id)
                        context?.startActivity(intent)
                    }

                })
                binding.tvColorSize02.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        onButtonClickListener!!.onBuy(productsBean02)
                    }

                })
            } else if (bean.products.size == 3) {
                // Three products: all three slots are shown.
                binding.lineProdcut01.visibility = View.VISIBLE
                binding.lineProdcut02.visibility = View.VISIBLE
                binding.lineProdcut03.visibility = View.VISIBLE
                // All three products are cast up front, because the slot click listeners below
                // capture them before their variants are resolved.
                val productsBean01 = bean.products!![0] as ProductEntity
                val productsBean02 = bean.products!![1] as ProductEntity
                val productsBean03 = bean.products!![2] as ProductEntity
                // Slot 1 takes the same selection defaulting and binding as in the other cases.
                if (productsBean01.variantSlelect == null) {
                    productsBean01.variantSlelect = productsBean01.variants!![0]!!
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrl(productsBean01.variants[0]!!.image)).into(binding.iv01)
                    binding.tv01.setText(productsBean01.variants[0]!!.price.toString())
                    if (productsBean01.allVariantSize() != null && productsBean01.allVariantColorImage() != null) {
                        binding.tvColorSize01.setText(R.string.add_to_bag)
                    } else if (productsBean01.allVariantSize() != null) {
                        binding.tvColorSize01.setText(R.string.add_to_bag)
                    } else {
                        binding.tvColorSize01.setText(R.string.add_to_bag)
                    }
                } else {
                    val variantSlelect: VariantEntity = productsBean01.variantSlelect!!
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrl(variantSlelect!!.image)).into(binding.iv01)
                    binding.tv01.setText(variantSlelect.price.toString())
                    if (variantSlelect.size != null && variantSlelect.color != null) {
                        binding.tvColorSize01.setText(R.string.add_to_bag)
                    } else if (variantSlelect.size != null) {
                        binding.tvColorSize01.setText(R.string.add_to_bag)
                    } else {
                        binding.tvColorSize01.setText(R.string.add_to_bag)
                    }
                }
                // These listeners are set before products 2 and 3 have their variants resolved.
                // The order does not matter, because taps can only come after bind returns.
                binding.lineProdcut01.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val intent = ProductActivity.navigator(context!!, productsBean01.id)
                        context?.startActivity(intent)
                    }
                })
                binding.lineProdcut02.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val intent = ProductActivity.navigator(context!!, productsBean02.id)
                        context?.startActivity(intent)
                    }
                })
                binding.lineProdcut03.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val intent = ProductActivity.navigator(context!!, productsBean03.id)
                        context?.startActivity(intent)
                    }
                })
                // Product 2 gets its default selection, image, price and button label here; every
                // branch sets the same add_to_bag text.
                if (productsBean02.variantSlelect == null) {
                    productsBean02!!.variantSlelect = productsBean02.variants!![0]!!
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrl(productsBean02.variants[0]!!.image)).into(binding.iv02)
                    binding.tv02.setText(productsBean02.variants[0]!!.price.toString())
                    if (productsBean02.allVariantSize() != null) {
                        binding.tvColorSize02.setText(R.string.add_to_bag)
                    } else if (productsBean02.allVariantSize() != null) {
                        binding.tvColorSize02.setText(R.string.add_to_bag)
                    } else {
                        binding.tvColorSize02.setText(R.string.add_to_bag)
                    }
                } else {
                    val variantSlelect: VariantEntity = productsBean02.variantSlelect!!
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrl(variantSlelect!!.image)).into(binding.iv02)
                    binding.tv02.setText(variantSlelect.price.toString())
                    if (variantSlelect.size != null && variantSlelect.color != null) {
                        binding.tvColorSize02.setText(R.string.add_to_bag)
                    } else if (variantSlelect.size != null) {
                        binding.tvColorSize02.setText(R.string.add_to_bag)
                    } else {
                        binding.tvColorSize02.setText(R.string.add_to_bag)
                    }
                }
                // Product 3 is bound the same way into the views ending in 03.
                if (productsBean03.variantSlelect == null) {
                    productsBean03!!.variantSlelect = productsBean03.variants!![0]!!
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrl(productsBean03.variants[0]!!.image)).into(binding.iv03)
                    binding.tv03.setText(productsBean03.variants[0]!!.price.toString())
                    if (productsBean03.allVariantSize() != null && productsBean03.allVariantColorImage() != null) {
                        binding.tvColorSize03.setText(R.string.add_to_bag)
                    } else if (productsBean03.allVariantSize() != null) {
                        binding.tvColorSize03.setText(R.string.add_to_bag)
                    } else {
                        binding.tvColorSize03.setText(R.string.add_to_bag)
                    }
                } else {
                    val variantSlelect: VariantEntity = productsBean03.variantSlelect!!
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrl(variantSlelect!!.image)).into(binding.iv03)
                    binding.tv03.setText(variantSlelect.price.toString())
                    if (variantSlelect.size != null && variantSlelect.color != null) {
                        binding.tvColorSize03.setText(R.string.add_to_bag)
                    } else if (variantSlelect.size != null) {
                        binding.tvColorSize03.setText(R.string.add_to_bag)
                    } else {
                        binding.tvColorSize03.setText(R.string.add_to_bag)
                    }
                }
                // The buy buttons hand each product to onBuy, after all three selections have been
                // set above.
                binding.tvColorSize01.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        onButtonClickListener!!.onBuy(productsBean01)
                    }
                })
                binding.tvColorSize02.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        onButtonClickListener!!.onBuy(productsBean02)
                    }
                })
                binding.tvColorSize03.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        onButtonClickListener!!.onBuy(productsBean03)
                    }
                })
            } else {
                // No products, or more than three: every slot is hidden. Invisible views receive
                // no taps, so the listeners left from an earlier row cannot fire.
                binding.lineProdcut01.visibility = View.INVISIBLE
                binding.lineProdcut02.visibility = View.INVISIBLE
                binding.lineProdcut03.visibility = View.INVISIBLE
            }
        }


    }

    /**
     * Sends a like request for the given collection id when flag is true, and an unlike request
     * otherwise. The API service is created for each call through ApiConnection with the given
     * context.
     */
    fun setLike(flag: Boolean, collectionId: String, context: Context?) {
        if (flag) {
            ApiConnection.getInstance(context).createApi(AppApi::class.java).likeThisProduct(collectionId).enqueue(object : Callback<BaseResponse<Any>> {
                // The response is not read. The caller has already updated the model, and nothing
                // here changes it back or refreshes the list.
                override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {

                }

                // A failure is dropped silently as well, so the row keeps its local like state and
                // count.
                override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {

                }

            })
        } else {
            ApiConnection.getInstance(context).createApi(AppApi::class.java).unLikeThisProduct(collectionId).enqueue(object : Callback<BaseResponse<Any>> {
                override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {

                }

                override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {

                }

            })
        }
    }

    /**
     * Callbacks the host sets through onButtonClickListener to handle taps that leave the adapter.
     */
    interface OnButtonClickListener {
        /**
         * Receives one product from a slot's buy button, with its variantSlelect already chosen
         * during bind.
         */
        fun onBuy(productModle: ProductEntity)
        /**
         * Receives one entry per product, holding the selected variant id and quantity 0. It is
         * empty when the outfit has zero or more than three products.
         */
        fun onBuyAll(productList: List<ShopthisOutfitModule?>)
        /**
         * Receives the share string built from the outfit's main image URL.
         */
        fun onShare(url: String)
    }
}
